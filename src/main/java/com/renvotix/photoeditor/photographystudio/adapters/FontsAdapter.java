/*
 * Lists fonts, each row showing a display name drawn in its own typeface, and forwards the tapped
 * position to OnItemClickListener. Every typeface is fetched through FontCache in the constructor,
 * so binding only reads from the array.
 */
package com.renvotix.photoeditor.photographystudio.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.databinding.FontItemBinding;
import com.renvotix.photoeditor.photographystudio.interfaces.OnItemClickListener;
import com.renvotix.photoeditor.photographystudio.utils.Constants;
import com.renvotix.photoeditor.photographystudio.utils.FontCache;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.ViewHolder> {

    String[] fontList;
    /**
     * Parallel to fontList: index i holds the typeface for fontList[i]. It is public, so other
     * code can reuse the loaded faces by position.
     */
    public Typeface[] typeFaceArray;
    OnItemClickListener onItemClickListener;
    private final Context context;

    public FontsAdapter(Context context, String[] fontList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.fontList = fontList;
        this.onItemClickListener = onItemClickListener;
        // One loading pass up front: a list of n fonts makes n FontCache calls here and none while
        // scrolling.
        typeFaceArray = new Typeface[fontList.length];
        for (int i = 0; i < fontList.length; i++) {
            typeFaceArray[i] = FontCache.get(context, fontList[i]);
        }
    }

    @NonNull
    @Override
    public FontsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FontItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontsAdapter.ViewHolder holder, int position) {
        // Display names come from Constants.fontNameList at the same index, so that array needs at
        // least as many entries as fontList.
        holder.bind(Constants.fontNameList[position], typeFaceArray[position], position);
    }

    @Override
    public int getItemCount() {
        return fontList.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FontItemBinding fontItemBinding;

        public ViewHolder(FontItemBinding fontItemBinding) {
            super(fontItemBinding.getRoot());
            this.fontItemBinding = fontItemBinding;
        }

        /**
         * position is kept only for the click listener.
         */
        void bind(String fontName, Typeface typeface, int position) {
            fontItemBinding.itemText.setText(fontName);
            fontItemBinding.itemText.setTypeface(typeface);

            fontItemBinding.getRoot().setOnClickListener(v -> onItemClickListener.onClick(position));
        }
    }
}
