/*
 * Gives typed access to the four views of R.layout.activity_image_viewer: two image buttons, a
 * text view and the image view. No binding variables are declared, so any image, text or listener
 * must be set on these fields directly. Instances come from inflate or bind.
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

public abstract class ActivityImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView imageView;

  protected ActivityImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, ImageView btnShare, TextView edit, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.edit = edit;
    this.imageView = imageView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null parent with attachToRoot false, as the one-argument overload passes, inflates the
    // layout detached and without parent layout parameters.
    return ViewDataBinding.<ActivityImageViewerBinding>inflateInternal(inflater, R.layout.activity_image_viewer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageViewerBinding bind(@NonNull View view) {
    // Expects the root of an activity_image_viewer layout, because the result is cast to this
    // type.
    return (ActivityImageViewerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_image_viewer);
  }
}
