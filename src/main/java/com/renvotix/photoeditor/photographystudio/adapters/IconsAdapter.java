package com.renvotix.photoeditor.photographystudio.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.interfaces.OnItemClickListener;

import java.util.List;

/**
 * Compile placeholder: the gallery and single editor issue writes the icon list.
 */
public class IconsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public IconsAdapter(Context context, List<Object> items, OnItemClickListener onItemClickListener) {
    }

    public void setType(int type) {}

    public void setSelectedItemIndex(int index) {}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {}

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ClickHandler {
        public void onClick(View view, Integer position) {}
    }
}
