/*
 * Exposes the icon and selector image views of item_icon, plus two bindable values that the layout
 * reads: an IconsAdapter click handler and the item's position. The getters return the stored
 * fields directly. The setters are abstract so that ItemIconBindingImpl can record each change,
 * notify observers and schedule a rebind. The static inflate and bind overloads without a
 * component substitute DataBindingUtil's default one and forward to the deprecated overload, which
 * passes R.layout.item_icon to ViewDataBinding.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.adapters.IconsAdapter;

public abstract class ItemIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView selector;

  @Bindable
  protected IconsAdapter.ClickHandler mHandler;

  /**
   * A boxed Integer, so it may be null; on a click its value is passed to the handler unchanged.
   */
  @Bindable
  protected Integer mPosition;

  protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView selector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.selector = selector;
  }

  /**
   * Implementations must store the handler in mHandler, since getHandler and the click callback
   * read that field.
   */
  public abstract void setHandler(@Nullable IconsAdapter.ClickHandler Handler);

  @Nullable
  public IconsAdapter.ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    // Returns null until setPosition has been called.
    return mPosition;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIconBinding>inflateInternal(inflater, R.layout.item_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIconBinding>inflateInternal(inflater, R.layout.item_icon, null, false, component);
  }

  public static ItemIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIconBinding)bind(component, view, R.layout.item_icon);
  }
}
