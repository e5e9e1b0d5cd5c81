/*
 * Looks up the six CardView options of layout_basic_options by id and keeps them, together with
 * the root ConstraintLayout, in final fields. inflate always inflates without attaching, adds the
 * view to the parent itself when asked, and then delegates to bind. bind resolves each id in a
 * fixed order inside a labeled block. The first lookup that returns null breaks out of the block,
 * and the id still held in the local variable names the absent view in a NullPointerException.
 * This class keeps no dirty state and needs no rebind.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.photoeditor.photographystudio.R;

public final class LayoutBasicOptionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView collageContextFill;

  @NonNull
  public final CardView collageContextFlipHorizontal;

  @NonNull
  public final CardView collageContextFlipVertical;

  @NonNull
  public final CardView collageContextInside;

  @NonNull
  public final CardView collageContextRotateLeft;

  @NonNull
  public final CardView collageContextRotateRight;

  /**
   * Refers to the same object as rootView, because bind casts the root itself for this field.
   */
  @NonNull
  public final ConstraintLayout filterContainer;

  private LayoutBasicOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView collageContextFill, @NonNull CardView collageContextFlipHorizontal,
      @NonNull CardView collageContextFlipVertical, @NonNull CardView collageContextInside,
      @NonNull CardView collageContextRotateLeft, @NonNull CardView collageContextRotateRight,
      @NonNull ConstraintLayout filterContainer) {
    this.rootView = rootView;
    this.collageContextFill = collageContextFill;
    this.collageContextFlipHorizontal = collageContextFlipHorizontal;
    this.collageContextFlipVertical = collageContextFlipVertical;
    this.collageContextInside = collageContextInside;
    this.collageContextRotateLeft = collageContextRotateLeft;
    this.collageContextRotateRight = collageContextRotateRight;
    this.filterContainer = filterContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasicOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without layout parameters
    // from any parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasicOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflated root is what gets
    // returned and is then added by addView; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_basic_options, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasicOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and jumps to the code below the block, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.collage_context_fill;
      CardView collageContextFill = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (collageContextFill == null) {
        break missingId;
      }

      id = R.id.collage_context_flip_horizontal;
      CardView collageContextFlipHorizontal = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (collageContextFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.collage_context_flip_vertical;
      CardView collageContextFlipVertical = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (collageContextFlipVertical == null) {
        break missingId;
      }

      id = R.id.collage_context_inside;
      CardView collageContextInside = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (collageContextInside == null) {
        break missingId;
      }

      id = R.id.collage_context_rotate_left;
      CardView collageContextRotateLeft = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (collageContextRotateLeft == null) {
        break missingId;
      }

      id = R.id.collage_context_rotate_right;
      CardView collageContextRotateRight = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (collageContextRotateRight == null) {
        break missingId;
      }

      // The root itself is the filter container, so no child lookup is made for it.
      ConstraintLayout filterContainer = (ConstraintLayout) rootView;

      return new LayoutBasicOptionsBinding((ConstraintLayout) rootView, collageContextFill,
          collageContextFlipHorizontal, collageContextFlipVertical, collageContextInside,
          collageContextRotateLeft, collageContextRotateRight, filterContainer);
    }
    // getResourceName gives the full name of the absent id for the message, for example one ending
    // in id/collage_context_inside when that CardView cannot be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
