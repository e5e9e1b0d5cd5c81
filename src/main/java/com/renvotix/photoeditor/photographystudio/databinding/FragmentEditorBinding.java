/*
 * Exposes the views of the fragment_editor layout as typed final fields. Static factories either
 * inflate that layout or attach to a view already inflated from it. Every factory reaches
 * ViewDataBinding's inflate or bind path with the fixed layout id. The concrete subclass produced
 * there supplies the view references to the protected constructor, which stores each one once.
 * Nested layouts appear as binding objects whose own fields give access to their views, and three
 * of them are separate progress-bar bindings. Overloads without a component use DataBindingUtil's
 * default component.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.R;
import com.lw.internalmarkiting.ui.view.AdaptiveBannerView;

public abstract class FragmentEditorBinding extends ViewDataBinding {

  public final AdaptiveBannerView adView;

  public final ConstraintLayout bottomContainer;

  public final ImageView btnBack;

  public final TextView btnSave;

  public final Button buttonCollageBackground;

  public final Button buttonCollageBasics;

  /**
   * This blur button and its seekBarBlur binding are part of this layout, while the collage
   * gallery binding has neither field.
   */
  public final Button buttonCollageBlur;

  public final Button buttonCollageFilter;

  public final Button buttonCollageLayout;

  public final Button buttonCollageRatio;

  public final Button buttonCollageSpace;

  public final Button buttonCollageSticker;

  public final Button buttonCollageText;

  public final FrameLayout collageContainer;

  public final HorizontalScrollView collageFooter;

  public final LinearLayout collageFooterInnerContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View guideline;

  public final LayoutBasicOptionsBinding layoutBasicOptions;

  public final LayoutFilterOptionsBinding layoutFilterOptions;

  public final RecyclerView primaryRecyclerView;

  public final RecyclerView secondaryRecyclerView;

  /**
   * seekBarBlur, seekBarFilterBlur and seekBarSpace are three distinct LayoutProgressBarBinding
   * instances, so each one holds its own separate set of views.
   */
  public final LayoutProgressBarBinding seekBarBlur;

  public final LayoutProgressBarBinding seekBarFilterBlur;

  public final LayoutProgressBarBinding seekBarSpace;

  public final ConstraintLayout toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding; the remaining arguments are stored as given, so a
   * null passed for an absent view or binding stays null.
   */
  protected FragmentEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdaptiveBannerView adView, ConstraintLayout bottomContainer, ImageView btnBack,
      TextView btnSave, Button buttonCollageBackground, Button buttonCollageBasics,
      Button buttonCollageBlur, Button buttonCollageFilter, Button buttonCollageLayout,
      Button buttonCollageRatio, Button buttonCollageSpace, Button buttonCollageSticker,
      Button buttonCollageText, FrameLayout collageContainer, HorizontalScrollView collageFooter,
      LinearLayout collageFooterInnerContainer, View guideline,
      LayoutBasicOptionsBinding layoutBasicOptions, LayoutFilterOptionsBinding layoutFilterOptions,
      RecyclerView primaryRecyclerView, RecyclerView secondaryRecyclerView,
      LayoutProgressBarBinding seekBarBlur, LayoutProgressBarBinding seekBarFilterBlur,
      LayoutProgressBarBinding seekBarSpace, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bottomContainer = bottomContainer;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.buttonCollageBackground = buttonCollageBackground;
    this.buttonCollageBasics = buttonCollageBasics;
    this.buttonCollageBlur = buttonCollageBlur;
    this.buttonCollageFilter = buttonCollageFilter;
    this.buttonCollageLayout = buttonCollageLayout;
    this.buttonCollageRatio = buttonCollageRatio;
    this.buttonCollageSpace = buttonCollageSpace;
    this.buttonCollageSticker = buttonCollageSticker;
    this.buttonCollageText = buttonCollageText;
    this.collageContainer = collageContainer;
    this.collageFooter = collageFooter;
    this.collageFooterInnerContainer = collageFooterInnerContainer;
    this.guideline = guideline;
    this.layoutBasicOptions = layoutBasicOptions;
    this.layoutFilterOptions = layoutFilterOptions;
    this.primaryRecyclerView = primaryRecyclerView;
    this.secondaryRecyclerView = secondaryRecyclerView;
    this.seekBarBlur = seekBarBlur;
    this.seekBarFilterBlur = seekBarFilterBlur;
    this.seekBarSpace = seekBarSpace;
    this.toolbar = toolbar;
  }

  /**
   * Inflates under root with the default component; when attachToRoot is false, root only provides
   * layout parameters.
   */
  public static FragmentEditorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentEditorBinding>inflateInternal(inflater, R.layout.fragment_editor, root, attachToRoot, component);
  }

  public static FragmentEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentEditorBinding>inflateInternal(inflater, R.layout.fragment_editor, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from fragment_editor, without inflating it again.
   */
  public static FragmentEditorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorBinding bind(View view, Object component) {
    // The lookup uses the fixed layout id, so the view must come from fragment_editor for the cast
    // to hold.
    return (FragmentEditorBinding)bind(component, view, R.layout.fragment_editor);
  }
}
