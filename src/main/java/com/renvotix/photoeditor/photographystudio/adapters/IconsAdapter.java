/*
 * Binds each item to an item_icon row by checking its runtime class, and tracks one selected
 * position. Taps arrive through ClickHandler, which the layout's binding calls. It moves the
 * selection, refreshes the old and new rows, then calls onItemClickListener with the position.
 * setType and setSelectedItemIndex only change fields, so rows already shown update only after the
 * caller notifies the adapter.
 */
package com.renvotix.photoeditor.photographystudio.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.databinding.ItemIconBinding;
import com.renvotix.photoeditor.photographystudio.interfaces.OnItemClickListener;
import com.renvotix.photoeditor.photographystudio.models.StickerItemModel;
import com.renvotix.photoeditor.photographystudio.models.StickerPack;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Shows a row of icons: Integer drawable or colour resource ids, sticker packs (their icon.png)
 * and stickers, from assets/sticker, each fitted whole into its square. The selected item shows
 * its selector. Type 1 (layouts, sticker packs) sets the icons on a light card, type 0 on nothing.
 */
public class IconsAdapter extends RecyclerView.Adapter<IconsAdapter.ViewHolder> {

    Context context;
    List<Object> items;
    OnItemClickListener onItemClickListener;
    ClickHandler clickHandler = new ClickHandler();
    /**
     * Read on every bind; any value other than 1 gives the transparent background.
     */
    private int type;
    /**
     * Starts at -1, so no row shows its selector until a tap or setSelectedItemIndex picks one.
     */
    private int selectedItemIndex = -1;

    public IconsAdapter(Context context, List<Object> items, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * -1 selects nothing.
     */
    public void setSelectedItemIndex(int index) {
        selectedItemIndex = index;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemIconBinding binding = holder.binding;
        Object item = items.get(position);
        binding.getRoot().setBackgroundResource(type == 1 ? R.color.icon_card : R.color.transparent);
        if (item instanceof Integer) {
            int id = (Integer) item;
            // getResourceTypeName tells a colour id from a drawable id: a colour id gives "color"
            // and is shown as a flat ColorDrawable, while any other id goes to setImageResource.
            if ("color".equals(context.getResources().getResourceTypeName(id))) {
                binding.icon.setImageDrawable(new ColorDrawable(ResourcesCompat.getColor(context.getResources(), id, null)));
            } else {
                binding.icon.setImageResource(id);
            }
        } else if (item instanceof StickerPack) {
            setAssetImage(binding.icon, ((StickerPack) item).getIconName());
        } else if (item instanceof StickerItemModel) {
            setAssetImage(binding.icon, ((StickerItemModel) item).getStickerName());
        }
        // INVISIBLE keeps the selector's space, so rows keep one size whether selected or not; it
        // is set on every bind because a recycled row keeps its last visibility.
        binding.selector.setVisibility(position == selectedItemIndex ? View.VISIBLE : View.INVISIBLE);
        binding.setHandler(clickHandler);
        binding.setPosition(position);
        // Applies handler and position now, so a tap right after binding reports this row's
        // position and not the one its view held before.
        binding.executePendingBindings();
    }

    /**
     * name is relative to assets/sticker, as EditorFragment names packs and stickers.
     */
    void setAssetImage(ImageView imageView, String name) {
        // try-with-resources closes the asset stream after decoding, including when open or decode
        // throws.
        try (InputStream stream = context.getAssets().open("sticker/" + name)) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
        } catch (IOException e) {
            // A missing asset clears the icon, so a recycled row doesn't keep the previous item's
            // picture.
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemIconBinding binding;

        public ViewHolder(ItemIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Bound by item_icon: a tap selects the item and reports its position.
     */
    public class ClickHandler {
        public void onClick(View view, Integer position) {
            // The old index is kept so both rows redraw: e.g. with 2 selected, a tap on 5 notifies
            // 2 and then 5; a first tap from -1 notifies only the tapped row.
            int previous = selectedItemIndex;
            selectedItemIndex = position;
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(position);
            // The listener runs after the selection has changed, so code in it already sees the
            // new selectedItemIndex.
            onItemClickListener.onClick(position);
        }
    }
}
