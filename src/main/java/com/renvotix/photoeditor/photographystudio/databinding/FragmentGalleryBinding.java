/*
 * Holds typed references to the gallery fragment's views and offers static factories that inflate
 * that layout or bind an existing view to it. The protected constructor assigns every final field
 * once and is called by the concrete subclass with views already found in the tree. Overloads
 * without a component argument supply DataBindingUtil's default component. They forward to
 * deprecated overloads that pass the fragment_gallery layout id to the library.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGalleryBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout blurBg;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnGalleryFolders;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footer;
    @NonNull
    public final android.widget.GridView gridView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline horizontalGuideline;
    /**
     * The layout's root view; the concrete subclass takes it from slot 0, not from an id lookup.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutGalleryFragment;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewFolders;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline verticalGuideline;

    /**
     * Only stores the references and passes the field count up; it makes no calls on the views.
     */
    protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout blurBg,
        android.widget.ImageView btnClose,
        androidx.appcompat.widget.AppCompatTextView btnGalleryFolders,
        androidx.constraintlayout.widget.ConstraintLayout footer,
        android.widget.GridView gridView,
        androidx.constraintlayout.widget.Guideline horizontalGuideline,
        androidx.constraintlayout.widget.ConstraintLayout layoutGalleryFragment,
        androidx.recyclerview.widget.RecyclerView recyclerViewFolders,
        androidx.constraintlayout.widget.Guideline verticalGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurBg = blurBg;
        this.btnClose = btnClose;
        this.btnGalleryFolders = btnGalleryFolders;
        this.footer = footer;
        this.gridView = gridView;
        this.horizontalGuideline = horizontalGuideline;
        this.layoutGalleryFragment = layoutGalleryFragment;
        this.recyclerViewFolders = recyclerViewFolders;
        this.verticalGuideline = verticalGuideline;
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, com.renvotix.photoeditor.photographystudio.R.layout.fragment_gallery, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, com.renvotix.photoeditor.photographystudio.R.layout.fragment_gallery, null, false, component);
    }

    /**
     * Expects a view already inflated from fragment_gallery; the library result is cast to this
     * type.
     */
    public static FragmentGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGalleryBinding)bind(component, view, com.renvotix.photoeditor.photographystudio.R.layout.fragment_gallery);
    }
}
