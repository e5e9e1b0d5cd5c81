/*
 * Gives typed access to the two views of layout_footer, an AppCompatTextView and a
 * ConstraintLayout named footer, which a subclass passes to the protected constructor. The static
 * inflate and bind overloads without a component argument fill in DataBindingUtil's default
 * component. They forward to deprecated overloads that give R.layout.layout_footer to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.photoeditor.photographystudio.R;

public abstract class LayoutFooterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnGalleryFolders;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Fields are final and set only here, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected LayoutFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnGalleryFolders, ConstraintLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGalleryFolders = btnGalleryFolders;
    this.footer = footer;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes the given root and attach flag through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFooterBinding>inflateInternal(inflater, R.layout.layout_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag return the layout unattached.
    return ViewDataBinding.<LayoutFooterBinding>inflateInternal(inflater, R.layout.layout_footer, null, false, component);
  }

  public static LayoutFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.layout_footer being of this type.
    return (LayoutFooterBinding)bind(component, view, R.layout.layout_footer);
  }
}
