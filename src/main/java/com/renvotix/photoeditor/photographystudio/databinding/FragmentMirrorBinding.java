/*
 * Abstract data binding for the mirror editing screen: it exposes the layout's views as public
 * final fields, filled once by a generated subclass constructor, plus static factories for
 * R.layout.fragment_mirror. The factories that take no component delegate to the deprecated
 * overloads with DataBindingUtil's default component. Those overloads hand the layout id to
 * inflateInternal or bind, which build the concrete binding. Two fields hold nested bindings for
 * included layouts rather than plain views, so callers reach their contents through those
 * bindings.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.photoeditor.photographystudio.R;

public abstract class FragmentMirrorBinding extends ViewDataBinding {
    @NonNull
    public final com.lw.internalmarkiting.ui.view.AdaptiveBannerView adView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.TextView btnSave;
    @NonNull
    public final android.widget.Button buttonFilter;
    @NonNull
    public final android.widget.Button buttonMirror;
    @NonNull
    public final android.widget.Button buttonMirrorFilter;
    @NonNull
    public final android.widget.Button buttonMirrorRatio;
    @NonNull
    public final android.widget.Button buttonText;
    @NonNull
    public final android.widget.FrameLayout collageContainer;
    @NonNull
    public final android.widget.HorizontalScrollView collageFooter;
    @NonNull
    public final android.widget.LinearLayout collageFooterInnerContainer;
    @NonNull
    public final android.view.View guideline;
    /**
     * This is a binding object for an included layout, not a view; its own views are reached
     * through it, and the subclass forwards invalidation, pending checks and lifecycle owner to
     * it.
     */
    @NonNull
    public final com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding layoutFilterOptions;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView primaryRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondaryRecyclerView;
    /**
     * Despite the name, this holds the LayoutProgressBarBinding of an included layout rather than
     * a SeekBar widget.
     */
    @NonNull
    public final com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding seekBarFilterBlur;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
    @NonNull
    public final android.view.View view1;
    /**
     * _localFieldCount is the number of observed local fields; the subclass passes 2, one for each
     * included binding.
     */
    protected FragmentMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lw.internalmarkiting.ui.view.AdaptiveBannerView adView, androidx.constraintlayout.widget.ConstraintLayout bottomContainer, android.widget.ImageView btnBack, android.widget.TextView btnSave, android.widget.Button buttonFilter, android.widget.Button buttonMirror, android.widget.Button buttonMirrorFilter, android.widget.Button buttonMirrorRatio, android.widget.Button buttonText, android.widget.FrameLayout collageContainer, android.widget.HorizontalScrollView collageFooter, android.widget.LinearLayout collageFooterInnerContainer, android.view.View guideline, com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding layoutFilterOptions, androidx.recyclerview.widget.RecyclerView primaryRecyclerView, androidx.recyclerview.widget.RecyclerView secondaryRecyclerView, com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding seekBarFilterBlur, androidx.constraintlayout.widget.ConstraintLayout toolbar, android.view.View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.bottomContainer = bottomContainer;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.buttonFilter = buttonFilter;
        this.buttonMirror = buttonMirror;
        this.buttonMirrorFilter = buttonMirrorFilter;
        this.buttonMirrorRatio = buttonMirrorRatio;
        this.buttonText = buttonText;
        this.collageContainer = collageContainer;
        this.collageFooter = collageFooter;
        this.collageFooterInnerContainer = collageFooterInnerContainer;
        this.guideline = guideline;
        this.layoutFilterOptions = layoutFilterOptions;
        this.primaryRecyclerView = primaryRecyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.seekBarFilterBlur = seekBarFilterBlur;
        this.toolbar = toolbar;
        this.view1 = view1;
    }

    @NonNull
    public static FragmentMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passing the default component keeps behavior identical to the four-argument overload
        // when no custom component is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding registered for it; the cast
        // holds only while that layout maps to this class.
        return (FragmentMirrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mirror, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMirrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and no attach means the root's layout parameters are not
        // applied until the caller adds it to a container.
        return (FragmentMirrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mirror, null, false, component);
    }
    public static FragmentMirrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMirrorBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated from this layout instead of creating a new one.
        return (FragmentMirrorBinding)bind(component, view, R.layout.fragment_mirror);
    }
}
