/*
 * Shows one row per GridViewItem folder, with a Glide-loaded cover image, the folder name and its
 * count, and passes the tapped position to OnItemClickListener. The inflater and context are taken
 * once in the constructor and reused for every row. No method here adds or removes items, so the
 * list changes only through the caller's own reference.
 */
package com.renvotix.photoeditor.photographystudio.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.interfaces.OnItemClickListener;
import com.renvotix.photoeditor.photographystudio.models.GridViewItem;
import com.bumptech.glide.Glide;

import java.util.List;

public class FoldersAdapter extends RecyclerView.Adapter<FoldersAdapter.ViewHolder> {

    List<GridViewItem> items;
    Bitmap placeHolder;
    LayoutInflater inflater;
    Context context;
    OnItemClickListener onItemClickListener;

    public FoldersAdapter(Context context, List<GridViewItem> items, OnItemClickListener onItemClickListener) {
        this.items = items;
        // Fetched once from the system service. onCreateViewHolder inflates each row with it,
        // using the parent only for layout parameters.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        placeHolder = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_image_placeholder);
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public FoldersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = inflater.inflate(R.layout.layout_folder_item, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull FoldersAdapter.ViewHolder holder, int position) {

        // Glide loads whatever getImage returns into the cover view, replacing the image left by
        // any earlier row this holder showed.
        Glide.with(context).load(items.get(position).getImage()).into(holder.imageView);

        holder.folderName.setText(items.get(position).getFolderName());
        holder.folderCount.setText(items.get(position).count);

        // The lambda captures the position the row had when it was bound.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onClick(position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three views once per holder, so each bind only sets their contents.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView folderName;
        TextView folderCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            folderName = itemView.findViewById(R.id.textView_path);
            folderCount = itemView.findViewById(R.id.textViewCount);
        }
    }
}
