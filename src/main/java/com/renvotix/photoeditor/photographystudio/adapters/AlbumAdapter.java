/*
 * Feeds a RecyclerView grid of RecentFile thumbnails, loaded through Glide, and runs a
 * multi-select mode on top of it. A long press turns selection mode on, marks the pressed item and
 * redraws every row so each one shows its marker. After that, a tap on a row or on its marker
 * flips that item's selected flag, moves selectedCount up or down and reports the new count to
 * OnSelectionChangeListener. Every tap and long press also passes the row position to
 * OnItemClickListener. getSelectedFiles reads the flags back out as a list of Uris.
 */
package com.renvotix.photoeditor.photographystudio.adapters;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.interfaces.OnItemClickListener;
import com.renvotix.photoeditor.photographystudio.interfaces.OnSelectionChangeListener;
import com.renvotix.photoeditor.photographystudio.models.RecentFile;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    /**
     * Starts at 1 because the long press that opens selection mode marks one item without
     * incrementing: long press (1), tap a second item (2), tap that item again (1).
     */
    public int selectedCount = 1;
    /**
     * Read by every bind. While false, a bind hides the marker and clears the item's flag.
     */
    public boolean isSelectionStart = false;
    private final Context context;
    /**
     * Kept by reference, and addFile appends to this same list.
     */
    private final List<RecentFile> recentFiles;
    OnItemClickListener onItemClickListener;
    OnSelectionChangeListener onSelectionChangeListener;

    public AlbumAdapter(Context context, List<RecentFile> recentFiles, OnItemClickListener onItemClickListener, OnSelectionChangeListener onSelectionChangeListener) {
        this.context = context;
        this.recentFiles = recentFiles;
        this.onItemClickListener = onItemClickListener;
        this.onSelectionChangeListener = onSelectionChangeListener;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    @NonNull
    @Override
    public AlbumAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumAdapter.ViewHolder holder, int position) {

        Glide.with(context).load(recentFiles.get(position).getUri()).into(holder.imageView);

        int markerResId;

        // The marker image follows the flag, and its visibility is decided separately below.
        if (recentFiles.get(position).isSelected()) {
            markerResId = R.drawable.ic_selected;
        } else {
            markerResId = R.drawable.ic_unselected;
        }
        Glide.with(context).load(markerResId).into(holder.ivSelected);

        // Outside selection mode, each bound item has its flag reset, so selections from an
        // earlier session do not come back when rows are redrawn.
        if (isSelectionStart) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            recentFiles.get(position).setSelected(false);
            holder.ivSelected.setVisibility(View.GONE);
        }

        holder.ivSelected.setOnClickListener(view -> {
            // position is the value captured when the row was bound. notifyItemChanged redraws
            // only that row, so the marker image follows the new flag.
            int pos = position;
            recentFiles.get(pos).setSelected(!recentFiles.get(pos).isSelected());
            if (recentFiles.get(pos).isSelected()) {
                selectedCount++;
            } else {
                selectedCount--;
            }
            if (onSelectionChangeListener != null) {
                onSelectionChangeListener.onSelectionChanged(selectedCount);
            }
            notifyItemChanged(pos);
        });

        holder.itemView.setOnClickListener(view -> {

            // Outside selection mode a tap does nothing here except forward the position.
            if (isSelectionStart) {
                recentFiles.get(position).setSelected(!recentFiles.get(position).isSelected());
                if (recentFiles.get(position).isSelected()) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                if (onSelectionChangeListener != null) {
                    onSelectionChangeListener.onSelectionChanged(selectedCount);
                }
                notifyItemChanged(position);
            }

            onItemClickListener.onClick(position);
        });

        // The pressed item is marked before the full redraw, so its bind draws the selected
        // marker. selectedCount keeps its starting value, which already counts this item.
        holder.itemView.setOnLongClickListener(v -> {
            recentFiles.get(position).setSelected(true);
            isSelectionStart = true;

            onItemClickListener.onClick(position);
            notifyDataSetChanged();
            // Consumed, so the click listener does not also run when the finger lifts.
            return true;
        });

    }

    @Override
    public int getItemCount() {
        return recentFiles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, ivSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            ivSelected = itemView.findViewById(R.id.ivSelected);
        }
    }

    /**
     * Appends to the shared list and redraws every row.
     */
    public void addFile(RecentFile recentFile) {
        recentFiles.add(recentFile);
        notifyDataSetChanged();
    }

    public ArrayList<Uri> getSelectedFiles() {
        // Collection streams exist only from API 24 (VERSION_CODES.N), so older devices take the
        // loop. Both paths return the selected Uris in list order, and an empty list when nothing
        // is selected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getSelectedFilesApi24();
        } else {
            return getSelectedFilesBelowApi24();
        }
    }

    private ArrayList<Uri> getSelectedFilesBelowApi24() {
        ArrayList<Uri> uriArrayList = new ArrayList<>();
        for (RecentFile recentFile : recentFiles) {
            if (recentFile.isSelected()) {
                uriArrayList.add(recentFile.getUri());
            }
        }
        return uriArrayList;
    }

    private ArrayList<Uri> getSelectedFilesApi24() {
        return recentFiles.stream().filter(RecentFile::isSelected)
                .map(RecentFile::getUri)
                .collect(java.util.stream.Collectors.toCollection(ArrayList<Uri>::new));
    }
}
