/*
 * Resolves the four child views of layout_folder_item and keeps them together with the root
 * ConstraintLayout. They are a text container, a ShapeableImageView, and two TextViews for a count
 * and a path. inflate inflates without attaching, adds the view to the parent when asked, and
 * delegates to bind. bind looks up each id in turn and stops at the first one it cannot find,
 * reporting its resource name in a NullPointerException, so a returned binding has every field
 * non-null.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.photoeditor.photographystudio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutFolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container, separate from rootView, found by its own id.
   */
  @NonNull
  public final ConstraintLayout gridItemTextContainer;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewPath;

  private LayoutFolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gridItemTextContainer, @NonNull ShapeableImageView imageView,
      @NonNull TextView textViewCount, @NonNull TextView textViewPath) {
    this.rootView = rootView;
    this.gridItemTextContainer = gridItemTextContainer;
    this.imageView = imageView;
    this.textViewCount = textViewCount;
    this.textViewPath = textViewPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a parent's layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added below so that the
    // returned root is the inflated item rather than the parent.
    View root = inflater.inflate(R.layout.layout_folder_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFolderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several views are absent the message names the first,
    // grid_item_text_container.
    missingId: {
      id = R.id.grid_item_text_container;
      ConstraintLayout gridItemTextContainer = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (gridItemTextContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.<ShapeableImageView>findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textView_path;
      TextView textViewPath = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textViewPath == null) {
        break missingId;
      }

      return new LayoutFolderItemBinding((ConstraintLayout) rootView, gridItemTextContainer,
          imageView, textViewCount, textViewPath);
    }
    // Reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
