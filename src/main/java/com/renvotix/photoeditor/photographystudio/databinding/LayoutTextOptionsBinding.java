/*
 * Holds typed references to the cancel and done text views and the image view of
 * layout_text_options. They are created either by inflating that layout or by binding a view
 * already inflated from it.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.photoeditor.photographystudio.R;

public abstract class LayoutTextOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView imageView2;

  /**
   * The three views are stored exactly as the caller passes them, and _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected LayoutTextOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnDone, ImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.imageView2 = imageView2;
  }

  @NonNull
  public static LayoutTextOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data binding component. A null root means the inflated view gets no parent
    // layout params.
    return ViewDataBinding.<LayoutTextOptionsBinding>inflateInternal(inflater, R.layout.layout_text_options, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTextOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  public static LayoutTextOptionsBinding bind(@NonNull View view) {
    // The view must come from layout_text_options, since the result is cast to this class.
    return (LayoutTextOptionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_text_options);
  }
}
