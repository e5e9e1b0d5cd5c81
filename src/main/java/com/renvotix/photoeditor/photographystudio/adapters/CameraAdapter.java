/*
 * Shows CameraImage files in the gallery item layout, with a long-press multi-select mode, and can
 * delete the selected files from disk. Binding lives in the inner ViewHolder, which reads the
 * adapter's list, flags and listeners directly. Every lookup there goes through
 * getAbsoluteAdapterPosition, so listeners act on the row's position at the moment of the click
 * rather than at bind time. deleteFiles removes the deleted entries from the list and ends
 * selection mode with a full redraw.
 */
package com.renvotix.photoeditor.photographystudio.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.databinding.ItemGalleryBinding;
import com.renvotix.photoeditor.photographystudio.interfaces.OnItemClickListener;
import com.renvotix.photoeditor.photographystudio.interfaces.OnSelectionChangeListener;
import com.renvotix.photoeditor.photographystudio.models.CameraImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CameraAdapter extends RecyclerView.Adapter<CameraAdapter.ViewHolder> {
    /**
     * Read by each bind to decide whether markers show. A long press sets it and deleteFiles
     * clears it.
     */
    public boolean isSelectionStart = false;
    /**
     * Counts the long-pressed item from the start, because that press does not increment: long
     * press, then tap two more items, gives 3.
     */
    public int selectedCount = 1;
    /**
     * Kept by reference, so deleteFiles shrinks the caller's list as well.
     */
    private final List<CameraImage> cameraImageList;
    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private final OnSelectionChangeListener onSelectionChangeListener;


    public CameraAdapter(Context context, List<CameraImage> cameraImages, OnItemClickListener onItemClickListener,
                         OnSelectionChangeListener onSelectionChangeListener) {
        this.context = context;
        cameraImageList = cameraImages;
        this.onItemClickListener = onItemClickListener;
        this.onSelectionChangeListener = onSelectionChangeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new CameraAdapter.ViewHolder(ItemGalleryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // bind takes no position and looks up its own through the holder.
        holder.bind();
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    @Override
    public int getItemCount() {
        return cameraImageList.size();
    }

    /**
     * The selected items are gathered first and removed in a second pass, so the index loop never
     * runs over a list that is shrinking.
     */
    public void deleteFiles() {
        List<CameraImage> selectedImages = new ArrayList<>();
        for (int i = 0; i < cameraImageList.size(); i++) {
            if (cameraImageList.get(i).isSelected()) {
                selectedImages.add(cameraImageList.get(i));
            }
        }

        for (CameraImage cameraImage : selectedImages) {
            // remove(Object) drops the first element equal to this one. Only a file deleted from
            // disk leaves the list.
            if (cameraImage.getFile().delete()) {
                cameraImageList.remove(cameraImage);
            }
        }
        // Leaving selection mode before the full redraw makes every bind hide the markers and
        // clear any leftover selected flags; the count starts again at 1 for the next long press.
        isSelectionStart = false;
        selectedCount = 1;
        notifyDataSetChanged();
    }

    /**
     * Not static, so its listeners can reach the adapter's list, flags, count and notify methods.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemGalleryBinding itemGalleryBinding;

        public ViewHolder(ItemGalleryBinding itemGalleryBinding) {
            super(itemGalleryBinding.getRoot());
            this.itemGalleryBinding = itemGalleryBinding;
        }

        @SuppressLint("NotifyDataSetChanged")
        void bind() {
            // During onBindViewHolder the holder's absolute position is the row being bound.
            Glide.with(context).load(cameraImageList.get(getAbsoluteAdapterPosition()).getFile()).into(itemGalleryBinding.imageView);

            int markerResId;

            if (cameraImageList.get(getAbsoluteAdapterPosition()).isSelected()) {
                markerResId = R.drawable.ic_selected;
            } else {
                markerResId = R.drawable.ic_unselected;
            }
            Glide.with(context).load(markerResId).into(itemGalleryBinding.ivSelected);

            // When selection mode is off, each bound item loses its flag and its marker is hidden.
            if (isSelectionStart) {
                itemGalleryBinding.ivSelected.setVisibility(View.VISIBLE);
            } else {
                cameraImageList.get(getAbsoluteAdapterPosition()).setSelected(false);
                itemGalleryBinding.ivSelected.setVisibility(View.GONE);
            }
            // Flips the flag, moves the count by one, reports the count and redraws only this row.
            itemGalleryBinding.ivSelected.setOnClickListener(view -> {
                cameraImageList.get(getAbsoluteAdapterPosition()).setSelected(!cameraImageList.get(getAbsoluteAdapterPosition()).isSelected());
                if (cameraImageList.get(getAbsoluteAdapterPosition()).isSelected()) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                if (onSelectionChangeListener != null) {
                    onSelectionChangeListener.onSelectionChanged(selectedCount);
                }
                notifyItemChanged(getAbsoluteAdapterPosition());
            });

            itemGalleryBinding.getRoot().setOnClickListener(view -> {
                // In selection mode a row tap toggles the item the same way the marker does. In
                // either mode, the position then goes to OnItemClickListener.
                if (isSelectionStart) {
                    cameraImageList.get(getAbsoluteAdapterPosition()).setSelected(!cameraImageList.get(getAbsoluteAdapterPosition()).isSelected());
                    if (cameraImageList.get(getAbsoluteAdapterPosition()).isSelected()) {
                        selectedCount++;
                    } else {
                        selectedCount--;
                    }
                    if (onSelectionChangeListener != null) {
                        onSelectionChangeListener.onSelectionChanged(selectedCount);
                    }
                    notifyItemChanged(getAbsoluteAdapterPosition());

                }
                onItemClickListener.onClick(getAbsoluteAdapterPosition());
            });

            // Marks the item and redraws every row with markers visible. The count is not raised,
            // because it already counts this item.
            itemGalleryBinding.getRoot().setOnLongClickListener(v -> {
                cameraImageList.get(getAbsoluteAdapterPosition()).setSelected(true);
                isSelectionStart = true;
                notifyDataSetChanged();

                onItemClickListener.onClick(getAbsoluteAdapterPosition());
                // Consumed, so the click handling does not also run when the finger lifts.
                return true;
            });

        }
    }
}
