/*
 * Holds the three views of the bottom_sheet_behavior layout as final fields, which the concrete
 * subclass assigns once through the protected constructor. No variables are declared, so content
 * and visibility are set on these fields directly. Instances are created through inflate or bind
 * with the default binding component.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.photoeditor.photographystudio.R;

/**
 * Binding for R.layout.bottom_sheet_behavior, the picker sheet of the collage screen: the image
 * grid, the folder list and the dimmed backdrop behind that list.
 */
public abstract class BottomSheetBehaviorBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as visibility or alpha are available on it
   * without a cast.
   */
  @NonNull
  public final View blurBg;

  /**
   * A GridView, so it takes a ListAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final GridView gridView;

  /**
   * A RecyclerView, which shows nothing until it has both a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewFolders;

  protected BottomSheetBehaviorBinding(Object _bindingComponent, View _root, int _localFieldCount, View blurBg, GridView gridView, RecyclerView recyclerViewFolders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBg = blurBg;
    this.gridView = gridView;
    this.recyclerViewFolders = recyclerViewFolders;
  }

  @NonNull
  public static BottomSheetBehaviorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null parent with attachToRoot false, as the one-argument overload passes, leaves the sheet
    // detached.
    return ViewDataBinding.<BottomSheetBehaviorBinding>inflateInternal(inflater, R.layout.bottom_sheet_behavior, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetBehaviorBinding bind(@NonNull View view) {
    // The view must be the root of bottom_sheet_behavior, or the cast fails.
    return (BottomSheetBehaviorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_behavior);
  }
}
