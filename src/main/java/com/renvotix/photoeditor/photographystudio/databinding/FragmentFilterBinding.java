/*
 * Declares typed references to the filter fragment's views and the static factories that inflate
 * that layout or bind an existing view to it. The protected constructor assigns every final field
 * once; a concrete subclass calls it after collecting the views. Factory overloads without a
 * component argument supply DataBindingUtil's default component. They then forward to deprecated
 * overloads that pass the fragment_filter layout id to the library, and bind follows the same
 * route for an inflated view.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFilterBinding extends ViewDataBinding {

    @NonNull
    public final com.lw.internalmarkiting.ui.view.AdaptiveBannerView adView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.TextView btnSave;
    @NonNull
    public final android.widget.FrameLayout collageContainer;
    @NonNull
    public final android.view.View guideline;
    @NonNull
    public final com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding layoutFilterOptions;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondaryRecyclerView;
    /**
     * A nested binding for an included progress-bar layout.
     */
    @NonNull
    public final com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding seekBarFilterBlur;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;

    /**
     * _localFieldCount tells the base class how many child objects this binding observes; the
     * subclass supplies it.
     */
    protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.lw.internalmarkiting.ui.view.AdaptiveBannerView adView,
        androidx.constraintlayout.widget.ConstraintLayout bottomContainer,
        android.widget.ImageView btnBack,
        android.widget.TextView btnSave,
        android.widget.FrameLayout collageContainer,
        android.view.View guideline,
        com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding layoutFilterOptions,
        androidx.recyclerview.widget.RecyclerView secondaryRecyclerView,
        com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding seekBarFilterBlur,
        androidx.constraintlayout.widget.ConstraintLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.bottomContainer = bottomContainer;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.collageContainer = collageContainer;
        this.guideline = guideline;
        this.layoutFilterOptions = layoutFilterOptions;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.seekBarFilterBlur = seekBarFilterBlur;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, com.renvotix.photoeditor.photographystudio.R.layout.fragment_filter, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, com.renvotix.photoeditor.photographystudio.R.layout.fragment_filter, null, false, component);
    }

    /**
     * Expects a view already inflated from fragment_filter; the result of the library lookup is
     * cast to this type.
     */
    public static FragmentFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFilterBinding)bind(component, view, com.renvotix.photoeditor.photographystudio.R.layout.fragment_filter);
    }
}
