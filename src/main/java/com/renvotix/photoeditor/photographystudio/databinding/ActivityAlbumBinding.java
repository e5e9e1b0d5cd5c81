/*
 * Exposes the views of R.layout.activity_album as typed, final fields and creates the concrete
 * binding through the data binding library's static inflate and bind helpers. A subclass fills the
 * fields through the protected constructor and implements setSelectionCount. The stored count
 * later becomes the text of tvSelectedCount.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.photoeditor.photographystudio.R;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoImages;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Holds the last value given to setSelectionCount. It stays null until one is set, and the
   * subclass reads it when the next rebind runs.
   */
  protected Integer mSelectionCount;

  protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, ImageView btnDelete, RecyclerView recyclerView, TextView tvNoImages, TextView tvSelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.recyclerView = recyclerView;
    this.tvNoImages = tvNoImages;
    this.tvSelectedCount = tvSelectedCount;
  }

  /**
   * Implementations store the count and schedule a rebind, so the view text changes only when that
   * pass runs, not during this call.
   */
  public abstract void setSelectionCount(Integer selectionCount);

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent is used only for layout parameters. The one-argument
    // overload passes a null parent and gets none.
    return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, R.layout.activity_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from activity_album. The cast holds only if the view really is
   * the root of that layout.
   */
  public static ActivityAlbumBinding bind(@NonNull View view) {
    return (ActivityAlbumBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_album);
  }
}
