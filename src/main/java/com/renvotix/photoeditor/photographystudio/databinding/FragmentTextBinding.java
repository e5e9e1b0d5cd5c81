/*
 * Abstract data binding for the text-entry screen: it holds the layout's views as public final
 * fields, set once by the generated subclass, and static factories that inflate or bind
 * R.layout.fragment_text. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones, which call inflateInternal or bind with the layout id to build the
 * concrete binding.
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

public abstract class FragmentTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnColorPicker;
    @NonNull
    public final android.widget.TextView btnSave;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.TextView previewTxt;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewFonts;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
    /**
     * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
     */
    protected FragmentTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack, android.widget.ImageView btnColorPicker, android.widget.TextView btnSave, android.widget.EditText editText, android.widget.TextView previewTxt, androidx.recyclerview.widget.RecyclerView recyclerViewFonts, androidx.constraintlayout.widget.ConstraintLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnColorPicker = btnColorPicker;
        this.btnSave = btnSave;
        this.editText = editText;
        this.previewTxt = previewTxt;
        this.recyclerViewFonts = recyclerViewFonts;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while fragment_text maps to a subclass of this type in the generated
        // mapper.
        return (FragmentTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach leaves the root's layout parameters unapplied until the
        // caller adds it to a container.
        return (FragmentTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text, null, false, component);
    }
    public static FragmentTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from this layout instead of creating a new one.
        return (FragmentTextBinding)bind(component, view, R.layout.fragment_text);
    }
}
