package com.renvotix.photoeditor.photographystudio.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.renvotix.photoeditor.photographystudio.models.GridViewItem;

import java.util.List;

/**
 * Compile placeholder: the gallery issue writes the grid.
 */
public class GridAdapter extends BaseAdapter {
    public List<GridViewItem> items;

    public GridAdapter(Context context, List<GridViewItem> items, GridView gridView) {
        this.items = items;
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
        return new View(parent.getContext());
    }
}
