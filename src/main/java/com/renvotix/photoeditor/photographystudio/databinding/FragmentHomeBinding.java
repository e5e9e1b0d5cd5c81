/*
 * Declares typed references to the home fragment's views, one bindable click-handler variable, and
 * static factories that inflate the layout or bind an existing view to it. The protected
 * constructor stores each view once. The handler is supplied later through the abstract setHandler
 * and read back with getHandler. Factory overloads without a component argument supply
 * DataBindingUtil's default component. They forward to deprecated overloads that pass the
 * fragment_home layout id.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView collageMaker;
    @NonNull
    public final androidx.cardview.widget.CardView filters;
    /**
     * A ConstraintLayout Flow helper, which positions the views it references; it is exposed like
     * any other view field.
     */
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flow;
    @NonNull
    public final androidx.cardview.widget.CardView mirror;
    @NonNull
    public final androidx.cardview.widget.CardView scrapbook;
    @NonNull
    public final androidx.cardview.widget.CardView shapes;
    @NonNull
    public final androidx.cardview.widget.CardView singleEditor;
    @NonNull
    public final androidx.cardview.widget.CardView takePhoto;
    @NonNull
    public final android.widget.ImageView topCover;
    @NonNull
    public final android.widget.TextView tvLets;
    @NonNull
    public final android.widget.TextView tvStartCreating;
    @Bindable
    protected com.renvotix.photoeditor.photographystudio.fragments.HomeFragment.ClickHandler mHandler;

    /**
     * Takes only views; the handler is not part of construction and has to be set afterwards.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView collageMaker,
        androidx.cardview.widget.CardView filters,
        androidx.constraintlayout.helper.widget.Flow flow,
        androidx.cardview.widget.CardView mirror,
        androidx.cardview.widget.CardView scrapbook,
        androidx.cardview.widget.CardView shapes,
        androidx.cardview.widget.CardView singleEditor,
        androidx.cardview.widget.CardView takePhoto,
        android.widget.ImageView topCover,
        android.widget.TextView tvLets,
        android.widget.TextView tvStartCreating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collageMaker = collageMaker;
        this.filters = filters;
        this.flow = flow;
        this.mirror = mirror;
        this.scrapbook = scrapbook;
        this.shapes = shapes;
        this.singleEditor = singleEditor;
        this.takePhoto = takePhoto;
        this.topCover = topCover;
        this.tvLets = tvLets;
        this.tvStartCreating = tvStartCreating;
    }

    /**
     * Implemented by the concrete subclass; the argument may be null, as its annotation allows.
     */
    public abstract void setHandler(@Nullable com.renvotix.photoeditor.photographystudio.fragments.HomeFragment.ClickHandler handler);

    @Nullable
    public com.renvotix.photoeditor.photographystudio.fragments.HomeFragment.ClickHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_home under root and attaches it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.renvotix.photoeditor.photographystudio.R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.renvotix.photoeditor.photographystudio.R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Expects a view already inflated from fragment_home; the library result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeBinding)bind(component, view, com.renvotix.photoeditor.photographystudio.R.layout.fragment_home);
    }
}
