/*
 * Binding type for R.layout.dialog_warning that exposes two text views used as choice buttons.
 * There are no variables, so labels and click handling are set on btnNo and btnYes directly after
 * inflate or bind.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.photoeditor.photographystudio.R;

public abstract class DialogWarningBinding extends ViewDataBinding {
  /**
   * A TextView rather than a Button, so it responds to taps only once a click listener is set.
   */
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  protected DialogWarningBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNo, TextView btnYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent is used only for layout parameters.
    return ViewDataBinding.<DialogWarningBinding>inflateInternal(inflater, R.layout.dialog_warning, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWarningBinding bind(@NonNull View view) {
    // The view must be the root of dialog_warning for the cast to hold.
    return (DialogWarningBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_warning);
  }
}
