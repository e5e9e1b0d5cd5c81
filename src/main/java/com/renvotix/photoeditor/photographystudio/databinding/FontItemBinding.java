/*
 * Binding type for R.layout.font_item with a single text view, itemText. There are no variables,
 * so text and typeface are applied to that field directly after inflate or bind.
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

public abstract class FontItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  protected FontItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives correct layout parameters without adding the
    // view to the parent.
    return ViewDataBinding.<FontItemBinding>inflateInternal(inflater, R.layout.font_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FontItemBinding bind(@NonNull View view) {
    // The view must be the root of a font_item layout, or the cast fails.
    return (FontItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.font_item);
  }
}
