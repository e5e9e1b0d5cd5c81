/*
 * Gives typed access to the views of R.layout.activity_my_album and declares one variable, the
 * selection count, which the concrete subclass turns into the text of tvSelectedCount. There is no
 * view for an empty state here, so callers handle an empty list some other way. Instances come
 * from inflate or bind, both of which use the default binding component.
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

public abstract class ActivityMyAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Holds the last count given to setSelectionCount. It is null until set and is read only when
   * the next rebind runs.
   */
  protected Integer mSelectionCount;

  protected ActivityMyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, ImageView btnShare, RecyclerView recyclerView, TextView tvSelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.recyclerView = recyclerView;
    this.tvSelectedCount = tvSelectedCount;
  }

  /**
   * Records the count and schedules a rebind. The label text is updated by that pass, not by this
   * call.
   */
  public abstract void setSelectionCount(Integer selectionCount);

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent supplies only layout parameters.
    return ViewDataBinding.<ActivityMyAlbumBinding>inflateInternal(inflater, R.layout.activity_my_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyAlbumBinding bind(@NonNull View view) {
    // The view must be the root of an activity_my_album layout, or the cast fails.
    return (ActivityMyAlbumBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_album);
  }
}
