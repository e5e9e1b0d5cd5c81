package com.renvotix.photoeditor.photographystudio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.databinding.GridItemBinding;
import com.renvotix.photoeditor.photographystudio.models.GridViewItem;

import java.util.List;

/**
 * The gallery grid: one square grid_item per item, its thumbnail loaded by Glide from the item's
 * image. items may be swapped by the caller, followed by notifyDataSetChanged().
 */
public class GridAdapter extends BaseAdapter {
    public List<GridViewItem> items;
    Context context;
    GridView gridView;

    public GridAdapter(Context context, List<GridViewItem> items, GridView gridView) {
        this.context = context;
        this.items = items;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemBinding itemBinding = convertView == null
                ? GridItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : GridItemBinding.bind(convertView);
        // Square thumbnails as wide as the grid's columns; with a fixed size Glide need not wait
        // for a layout of the cell.
        int size = gridView.getColumnWidth();
        itemBinding.imageView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        itemBinding.selector.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        Glide.with(context).load(items.get(position).getImage()).into(itemBinding.imageView);
        // Picking marks of the collage screen: a picked image is covered and shows how often it
        // is picked.
        int pickedVisibility = items.get(position).selectedItemCount > 0 ? View.VISIBLE : View.GONE;
        itemBinding.selector.setImageResource(R.drawable.collage_picked);
        itemBinding.selector.setVisibility(pickedVisibility);
        itemBinding.tvSelectedItemCount.setVisibility(pickedVisibility);
        itemBinding.tvSelectedItemCount.setText(String.valueOf(items.get(position).selectedItemCount));
        return itemBinding.getRoot();
    }
}
