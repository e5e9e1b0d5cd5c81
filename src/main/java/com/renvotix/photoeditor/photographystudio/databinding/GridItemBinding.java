/*
 * View binding without data binding for a grid cell whose root is a FrameLayout. inflate always
 * inflates unattached and then adds the root to the parent if asked. bind looks up the three
 * required children by id and builds the binding, throwing with the resource name of the first one
 * that is absent.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.photoeditor.photographystudio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class GridItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final FrameLayout mainLayout;

    @NonNull
    public final ImageView selector;

    @NonNull
    public final AppCompatTextView tvSelectedItemCount;

    private GridItemBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView imageView, @NonNull FrameLayout mainLayout, @NonNull ImageView selector, @NonNull AppCompatTextView tvSelectedItemCount) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.mainLayout = mainLayout;
        this.selector = selector;
        this.tvSelectedItemCount = tvSelectedItemCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView, so a parent is required
        // whenever attaching is requested.
        View root = inflater.inflate(R.layout.grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it holds the id of the view that
        // was missing.
        missingId: {
            id = R.id.imageView;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root itself serves as mainLayout; a root that is not a FrameLayout fails this
            // cast with ClassCastException.
            FrameLayout mainLayout = (FrameLayout) rootView;

            id = R.id.selector;
            ImageView selector = ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            id = R.id.tvSelectedItemCount;
            AppCompatTextView tvSelectedItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedItemCount == null) {
                break missingId;
            }

            return new GridItemBinding((FrameLayout) rootView, imageView, mainLayout, selector,
                    tvSelectedItemCount);
        }
        // The numeric id is turned into its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
