/*
 * Translates between layout resource ids, root-view tags and binding classes for twenty bound
 * layouts. getDataBinder first maps an R.layout id to a private index from 1 to 20 through a
 * SparseIntArray. It then checks the inflated root's tag against the expected "layout/NAME_0"
 * literal and constructs the matching Impl. getLayoutId goes the other way, from tag to R.layout
 * id, through a map in a holder class. The constants, both tables and the switch must all list the
 * same layouts; a layout missing from one of them is either never bound or never found by its tag.
 */
package com.renvotix.photoeditor.photographystudio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvotix.photoeditor.photographystudio.databinding.ActivityAlbumBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.ActivityImageViewerBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.ActivityMainBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.ActivityMyAlbumBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.BottomSheetBehaviorBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.DialogWarningBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.FontItemBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentCollageGalleryBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentEditorBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentFilterBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentGalleryBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentHomeBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentMirrorBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentTextBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.ItemGalleryBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.ItemIconBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.LayoutFooterBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBindingImpl;
import com.renvotix.photoeditor.photographystudio.databinding.LayoutTextOptionsBindingImpl;

import java.util.HashMap;

/**
 * What the data-binding compiler emits for this app: each layout with a binding, by the tag
 * "layout/NAME_0" on its root, to its Impl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These are switch labels, numbered 1 to 20 in alphabetical order of the layout names. Each
     * must be positive and distinct, since SparseIntArray.get yields 0 for a key it lacks and
     * getDataBinder reads 0 as no binding.
     */
    private static final int LAYOUT_ACTIVITYALBUM = 1;
    private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 2;
    private static final int LAYOUT_ACTIVITYMAIN = 3;
    private static final int LAYOUT_ACTIVITYMYALBUM = 4;
    private static final int LAYOUT_BOTTOMSHEETBEHAVIOR = 5;
    private static final int LAYOUT_DIALOGWARNING = 6;
    private static final int LAYOUT_FONTITEM = 7;
    private static final int LAYOUT_FRAGMENTCOLLAGEGALLERY = 8;
    private static final int LAYOUT_FRAGMENTEDITOR = 9;
    private static final int LAYOUT_FRAGMENTFILTER = 10;
    private static final int LAYOUT_FRAGMENTGALLERY = 11;
    private static final int LAYOUT_FRAGMENTHOME = 12;
    private static final int LAYOUT_FRAGMENTMIRROR = 13;
    private static final int LAYOUT_FRAGMENTTEXT = 14;
    private static final int LAYOUT_ITEMGALLERY = 15;
    private static final int LAYOUT_ITEMICON = 16;
    private static final int LAYOUT_LAYOUTFILTEROPTIONS = 17;
    private static final int LAYOUT_LAYOUTFOOTER = 18;
    private static final int LAYOUT_LAYOUTPROGRESSBAR = 19;
    /**
     * Adding a bound layout needs a new constant here, a put in this lookup, a key in
     * InnerLayoutIdLookup and a case in the switch.
     */
    private static final int LAYOUT_LAYOUTTEXTOPTIONS = 20;

    /**
     * Keys are R.layout ids and values are the constants above; a capacity of 20 fits the twenty
     * puts of the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Runs once when the class loads; e.g. R.layout.fragment_home maps to 12, which selects
        // the FragmentHomeBindingImpl case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_album, LAYOUT_ACTIVITYMYALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_behavior, LAYOUT_BOTTOMSHEETBEHAVIOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warning, LAYOUT_DIALOGWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.font_item, LAYOUT_FONTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collage_gallery, LAYOUT_FRAGMENTCOLLAGEGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editor, LAYOUT_FRAGMENTEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mirror, LAYOUT_FRAGMENTMIRROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text, LAYOUT_FRAGMENTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon, LAYOUT_ITEMICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_options, LAYOUT_LAYOUTFILTEROPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_footer, LAYOUT_LAYOUTFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_bar, LAYOUT_LAYOUTPROGRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_options, LAYOUT_LAYOUTTEXTOPTIONS);
    }

    /**
     * Takes the root view of a freshly inflated layout. It returns a new binding for a listed
     * layout and null for an unlisted one, and it throws when a listed layout's root has no tag or
     * the wrong tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId gives 0 here, fails the check below and falls through to the null
        // return without reading the tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout whose root carries no tag is treated as an error, not as a layout
            // without a binding.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the literal tag of its own layout; e.g. a root tagged
            // layout/fragment_text_0 that arrives with fragment_home's id throws
            // IllegalArgumentException naming fragment_home.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYALBUM:
                    if ("layout/activity_album_0".equals(tag)) {
                        return new ActivityAlbumBindingImpl(component, view);
                    }
                    // The message ends with the tag actually received, so the mismatched layout
                    // can be identified from the exception alone.
                    throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYIMAGEVIEWER:
                    if ("layout/activity_image_viewer_0".equals(tag)) {
                        return new ActivityImageViewerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMYALBUM:
                    if ("layout/activity_my_album_0".equals(tag)) {
                        return new ActivityMyAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_album is invalid. Received: " + tag);
                case LAYOUT_BOTTOMSHEETBEHAVIOR:
                    if ("layout/bottom_sheet_behavior_0".equals(tag)) {
                        return new BottomSheetBehaviorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_behavior is invalid. Received: " + tag);
                case LAYOUT_DIALOGWARNING:
                    if ("layout/dialog_warning_0".equals(tag)) {
                        return new DialogWarningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_warning is invalid. Received: " + tag);
                case LAYOUT_FONTITEM:
                    if ("layout/font_item_0".equals(tag)) {
                        return new FontItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for font_item is invalid. Received: " + tag);
                // The index only picks which literal is compared and which Impl is built; each
                // case returns or throws, so no case falls through to the next.
                case LAYOUT_FRAGMENTCOLLAGEGALLERY:
                    if ("layout/fragment_collage_gallery_0".equals(tag)) {
                        return new FragmentCollageGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collage_gallery is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTEDITOR:
                    if ("layout/fragment_editor_0".equals(tag)) {
                        return new FragmentEditorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_editor is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTFILTER:
                    if ("layout/fragment_filter_0".equals(tag)) {
                        return new FragmentFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTGALLERY:
                    if ("layout/fragment_gallery_0".equals(tag)) {
                        return new FragmentGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTHOME:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMIRROR:
                    if ("layout/fragment_mirror_0".equals(tag)) {
                        return new FragmentMirrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mirror is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTTEXT:
                    if ("layout/fragment_text_0".equals(tag)) {
                        return new FragmentTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_text is invalid. Received: " + tag);
                case LAYOUT_ITEMGALLERY:
                    if ("layout/item_gallery_0".equals(tag)) {
                        return new ItemGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
                case LAYOUT_ITEMICON:
                    if ("layout/item_icon_0".equals(tag)) {
                        return new ItemIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
                case LAYOUT_LAYOUTFILTEROPTIONS:
                    if ("layout/layout_filter_options_0".equals(tag)) {
                        return new LayoutFilterOptionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_filter_options is invalid. Received: " + tag);
                case LAYOUT_LAYOUTFOOTER:
                    if ("layout/layout_footer_0".equals(tag)) {
                        return new LayoutFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_footer is invalid. Received: " + tag);
                case LAYOUT_LAYOUTPROGRESSBAR:
                    if ("layout/layout_progress_bar_0".equals(tag)) {
                        return new LayoutProgressBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
                case LAYOUT_LAYOUTTEXTOPTIONS:
                    if ("layout/layout_text_options_0".equals(tag)) {
                        return new LayoutTextOptionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_text_options is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Every array of views gives null, so this mapper binds no layout through several roots.
        return null;
    }

    /**
     * The reverse of the tag check: resolves a root tag to its R.layout id, with 0 meaning
     * unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns before sKeys is touched, so it does not trigger loading of
        // InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        // E.g. "layout/item_icon_0" yields R.layout.item_icon; any string that is not one of the
        // twenty keys yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * No binding-variable ids are mapped here, so every id converts to null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * The map lives in a holder class so it is built on the first getLayoutId with a tag; the JVM
     * runs class initialization once, even when threads race.
     */
    private static class InnerLayoutIdLookup {
        /**
         * A capacity of 20 rounds up to a 32-slot table with a resize threshold of 24, so the
         * twenty puts never resize it.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(20);

        static {
            // Each key must match the literal in getDataBinder's switch exactly; a typo in either
            // place makes getLayoutId and getDataBinder disagree about that layout.
            sKeys.put("layout/activity_album_0", R.layout.activity_album);
            sKeys.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_my_album_0", R.layout.activity_my_album);
            sKeys.put("layout/bottom_sheet_behavior_0", R.layout.bottom_sheet_behavior);
            sKeys.put("layout/dialog_warning_0", R.layout.dialog_warning);
            sKeys.put("layout/font_item_0", R.layout.font_item);
            sKeys.put("layout/fragment_collage_gallery_0", R.layout.fragment_collage_gallery);
            sKeys.put("layout/fragment_editor_0", R.layout.fragment_editor);
            sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
            sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_mirror_0", R.layout.fragment_mirror);
            sKeys.put("layout/fragment_text_0", R.layout.fragment_text);
            sKeys.put("layout/item_gallery_0", R.layout.item_gallery);
            sKeys.put("layout/item_icon_0", R.layout.item_icon);
            sKeys.put("layout/layout_filter_options_0", R.layout.layout_filter_options);
            sKeys.put("layout/layout_footer_0", R.layout.layout_footer);
            sKeys.put("layout/layout_progress_bar_0", R.layout.layout_progress_bar);
            sKeys.put("layout/layout_text_options_0", R.layout.layout_text_options);
        }
    }
}
