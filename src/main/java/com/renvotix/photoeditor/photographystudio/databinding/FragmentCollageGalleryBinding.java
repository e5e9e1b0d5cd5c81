/*
 * Exposes the views of the fragment_collage_gallery layout as typed final fields. It also offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory ends in ViewDataBinding's shared inflate or bind path with the same layout id. The
 * concrete subclass produced there passes the view references to the protected constructor, which
 * stores each one once. Nested layouts appear as their own binding types rather than raw views, so
 * callers reach their children through those objects. The overloads without a component argument
 * use DataBindingUtil's default component and delegate to the overloads that take one.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.R;
import com.lw.internalmarkiting.ui.view.AdaptiveBannerView;

public abstract class FragmentCollageGalleryBinding extends ViewDataBinding {

  public final AdaptiveBannerView adView;

  public final ConstraintLayout bottomContainer;

  /**
   * Binding object for a nested layout rather than a view, so its child views are reached through
   * this binding's own fields.
   */
  public final BottomSheetBehaviorBinding bottomSheetBehaviorId;

  public final ImageView btnBack;

  public final TextView btnSave;

  public final ImageView btnSwapImage;

  public final Button buttonCollageBackground;

  public final Button buttonCollageBasics;

  public final Button buttonCollageFilter;

  public final Button buttonCollageLayout;

  public final Button buttonCollageRatio;

  public final Button buttonCollageSpace;

  public final Button buttonCollageSticker;

  public final Button buttonCollageText;

  public final FrameLayout collageContainer;

  public final HorizontalScrollView collageFooter;

  public final LinearLayout collageFooterInnerContainer;

  public final ConstraintLayout corner;

  public final SeekBar cornerSeekBar1;

  public final TextView cornerText;

  public final ConstraintLayout editorContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View guideline2;

  /**
   * layoutBasicOptions, layoutFilterOptions, layoutFooter and seekBarFilterBlur each wrap a nested
   * layout's group of views behind its own binding type.
   */
  public final LayoutBasicOptionsBinding layoutBasicOptions;

  public final LayoutFilterOptionsBinding layoutFilterOptions;

  public final LayoutFooterBinding layoutFooter;

  public final ConstraintLayout layoutTabBorder2;

  public final RecyclerView primaryRecyclerView;

  public final RecyclerView secondaryRecyclerView;

  /**
   * Holds a LayoutProgressBarBinding rather than a widget, so the actual bar and its label are
   * reached through that binding's fields.
   */
  public final LayoutProgressBarBinding seekBarFilterBlur;

  public final TextView selectAnotherImageTxt;

  public final TextView selectImagesTxt;

  public final ConstraintLayout size;

  public final SeekBar sizeSeekBar1;

  public final TextView sizeText;

  public final ConstraintLayout space;

  public final SeekBar spaceSeekBar1;

  public final TextView spaceText;

  public final ConstraintLayout toolbar;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of observed
   * fields. Every other argument is stored unchanged in the matching final field, so a null passed
   * for an absent view stays null for the lifetime of the binding.
   */
  protected FragmentCollageGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdaptiveBannerView adView, ConstraintLayout bottomContainer,
      BottomSheetBehaviorBinding bottomSheetBehaviorId, ImageView btnBack, TextView btnSave,
      ImageView btnSwapImage, Button buttonCollageBackground, Button buttonCollageBasics,
      Button buttonCollageFilter, Button buttonCollageLayout, Button buttonCollageRatio,
      Button buttonCollageSpace, Button buttonCollageSticker, Button buttonCollageText,
      FrameLayout collageContainer, HorizontalScrollView collageFooter,
      LinearLayout collageFooterInnerContainer, ConstraintLayout corner, SeekBar cornerSeekBar1,
      TextView cornerText, ConstraintLayout editorContainer, View guideline2,
      LayoutBasicOptionsBinding layoutBasicOptions, LayoutFilterOptionsBinding layoutFilterOptions,
      LayoutFooterBinding layoutFooter, ConstraintLayout layoutTabBorder2,
      RecyclerView primaryRecyclerView, RecyclerView secondaryRecyclerView,
      LayoutProgressBarBinding seekBarFilterBlur, TextView selectAnotherImageTxt,
      TextView selectImagesTxt, ConstraintLayout size, SeekBar sizeSeekBar1, TextView sizeText,
      ConstraintLayout space, SeekBar spaceSeekBar1, TextView spaceText, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bottomContainer = bottomContainer;
    this.bottomSheetBehaviorId = bottomSheetBehaviorId;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnSwapImage = btnSwapImage;
    this.buttonCollageBackground = buttonCollageBackground;
    this.buttonCollageBasics = buttonCollageBasics;
    this.buttonCollageFilter = buttonCollageFilter;
    this.buttonCollageLayout = buttonCollageLayout;
    this.buttonCollageRatio = buttonCollageRatio;
    this.buttonCollageSpace = buttonCollageSpace;
    this.buttonCollageSticker = buttonCollageSticker;
    this.buttonCollageText = buttonCollageText;
    this.collageContainer = collageContainer;
    this.collageFooter = collageFooter;
    this.collageFooterInnerContainer = collageFooterInnerContainer;
    this.corner = corner;
    this.cornerSeekBar1 = cornerSeekBar1;
    this.cornerText = cornerText;
    this.editorContainer = editorContainer;
    this.guideline2 = guideline2;
    this.layoutBasicOptions = layoutBasicOptions;
    this.layoutFilterOptions = layoutFilterOptions;
    this.layoutFooter = layoutFooter;
    this.layoutTabBorder2 = layoutTabBorder2;
    this.primaryRecyclerView = primaryRecyclerView;
    this.secondaryRecyclerView = secondaryRecyclerView;
    this.seekBarFilterBlur = seekBarFilterBlur;
    this.selectAnotherImageTxt = selectAnotherImageTxt;
    this.selectImagesTxt = selectImagesTxt;
    this.size = size;
    this.sizeSeekBar1 = sizeSeekBar1;
    this.sizeText = sizeText;
    this.space = space;
    this.spaceSeekBar1 = spaceSeekBar1;
    this.spaceText = spaceText;
    this.toolbar = toolbar;
  }

  /**
   * Inflates fragment_collage_gallery under root with the default component. When attachToRoot is
   * false, root only supplies layout parameters and the caller must add the view itself.
   */
  public static FragmentCollageGalleryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollageGalleryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Passes the fixed layout id to inflateInternal, which inflates the layout and then binds the
    // result, returning the concrete binding for this layout.
    return ViewDataBinding.<FragmentCollageGalleryBinding>inflateInternal(inflater, R.layout.fragment_collage_gallery, root, attachToRoot, component);
  }

  public static FragmentCollageGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollageGalleryBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container until the caller adds it somewhere.
    return ViewDataBinding.<FragmentCollageGalleryBinding>inflateInternal(inflater, R.layout.fragment_collage_gallery, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from fragment_collage_gallery, using the default
   * component, without inflating anything again.
   */
  public static FragmentCollageGalleryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollageGalleryBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from this layout id; the result is the
    // binding that ViewDataBinding looks up or creates for that view.
    return (FragmentCollageGalleryBinding)bind(component, view, R.layout.fragment_collage_gallery);
  }
}
