/*
 * Holds typed references to the seek bar and the text view of layout_progress_bar. Both are
 * obtained either by inflating that layout or by binding a view already inflated from it, and
 * LayoutProgressBarBindingImpl supplies the views it finds in the tree.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.photoeditor.photographystudio.R;

public abstract class LayoutProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView text;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the two views are stored exactly as
   * passed.
   */
  protected LayoutProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar seekBar, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.text = text;
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default data binding component is used, so no custom component reaches this binding.
    return ViewDataBinding.<LayoutProgressBarBinding>inflateInternal(inflater, R.layout.layout_progress_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static LayoutProgressBarBinding bind(@NonNull View view) {
    // The view must come from layout_progress_bar, since the result is cast to this class.
    return (LayoutProgressBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_progress_bar);
  }
}
