/*
 * Declares typed references for layout_filter_options: six CardView buttons, the root
 * ConstraintLayout named filterContainer, and five ImageViews paired with the ratio, frame, light,
 * texture and blur buttons, with none for fx. A subclass such as LayoutFilterOptionsBindingImpl
 * fills the fields once through the protected constructor, and the class holds no variables.
 * Instances come from the static inflate and bind overloads. Those without a component pass
 * DataBindingUtil's default component to the deprecated overload, which names
 * R.layout.layout_filter_options.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.photoeditor.photographystudio.R;

public abstract class LayoutFilterOptionsBinding extends ViewDataBinding {
  @NonNull
  public final CardView buttonBlur;

  @NonNull
  public final CardView buttonFrame;

  @NonNull
  public final CardView buttonFx;

  @NonNull
  public final CardView buttonLight;

  @NonNull
  public final CardView buttonRatio;

  @NonNull
  public final CardView buttonTexture;

  /**
   * In LayoutFilterOptionsBindingImpl this is bindings slot 0, the layout's root.
   */
  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final ImageView ivTexture;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must map its slots
   * onto them.
   */
  protected LayoutFilterOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView buttonBlur, CardView buttonFrame, CardView buttonFx, CardView buttonLight,
      CardView buttonRatio, CardView buttonTexture, ConstraintLayout filterContainer,
      ImageView ivBlur, ImageView ivFrame, ImageView ivLight, ImageView ivRatio,
      ImageView ivTexture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBlur = buttonBlur;
    this.buttonFrame = buttonFrame;
    this.buttonFx = buttonFx;
    this.buttonLight = buttonLight;
    this.buttonRatio = buttonRatio;
    this.buttonTexture = buttonTexture;
    this.filterContainer = filterContainer;
    this.ivBlur = ivBlur;
    this.ivFrame = ivFrame;
    this.ivLight = ivLight;
    this.ivRatio = ivRatio;
    this.ivTexture = ivTexture;
  }

  @NonNull
  public static LayoutFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterOptionsBinding>inflateInternal(inflater, R.layout.layout_filter_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller attaches the returned root.
    return ViewDataBinding.<LayoutFilterOptionsBinding>inflateInternal(inflater, R.layout.layout_filter_options, null, false, component);
  }

  public static LayoutFilterOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by handing the layout id to ViewDataBinding.bind and casting the
    // result.
    return (LayoutFilterOptionsBinding)bind(component, view, R.layout.layout_filter_options);
  }
}
