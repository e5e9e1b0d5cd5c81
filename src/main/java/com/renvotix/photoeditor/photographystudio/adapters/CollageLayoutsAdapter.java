/*
 * Lists collage layout previews from an array of drawable resource ids and keeps one position
 * marked with a tick. Taps are only forwarded to OnItemClickListener. The tick moves when
 * setSelectedPosition is called, and that call redraws the old row and the new row.
 */
package com.renvotix.photoeditor.photographystudio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.interfaces.OnItemClickListener;

public class CollageLayoutsAdapter extends RecyclerView.Adapter<CollageLayoutsAdapter.ViewHolder> {

    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Drawable resource ids, one per row. Its length is the item count.
     */
    private Integer[] collageLayoutList;
    /**
     * Row 0 shows the tick until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public CollageLayoutsAdapter(Context context, Integer[] collageLayoutList, OnItemClickListener onItemClickListener) {
        this.collageLayoutList = collageLayoutList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps the array without any notify call, so the rows and count on screen stay as they were
     * until something triggers a redraw.
     */
    public void setCollageLayoutList(Integer[] collageLayoutList) {
        this.collageLayoutList = collageLayoutList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.collage_layout_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imageView.setImageResource(collageLayoutList[position]);
        // Nothing is selected here. The listener decides whether to call setSelectedPosition.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onClick(position));
        if (selectedPosition == holder.getAbsoluteAdapterPosition()) {
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            holder.tick.setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The previously and the newly selected rows are redrawn here.
     */
    public void setSelectedPosition(int selectedPosition) {
        // The old index has to be notified before it is overwritten. Moving from 0 to 3 redraws
        // row 0 without the tick and row 3 with it.
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return collageLayoutList.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, tick;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            tick = itemView.findViewById(R.id.selector);
        }
    }
}
