/*
 * Concrete binding for fragment_collage_gallery that sorts the layout's views into a 39-slot array
 * and casts each slot into the typed fields of its parent. It keeps three included bindings, the
 * progress bar, filter options and footer, in step with itself. The static tables tell mapBindings
 * which slot each id or include goes to. The constructor then registers the includes as contained
 * bindings, tags the root and calls invalidateAll to schedule the first pass. A change signal from
 * an include sets its bit in mDirtyFlags through onFieldChange, and hasPendingBindings reports any
 * set bit or pending child work. executeBindings clears the bits and runs each child's bindings,
 * setting no view property itself.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.photoeditor.photographystudio.R;

public class FragmentCollageGalleryBindingImpl extends FragmentCollageGalleryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 is the total slot count and matches the size passed to mapBindings; the tables below
        // use slot indices 0 through 38.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // Slot 0 is the root and contains the footer include at slot 6; slot 1 holds the progress
        // bar include at slot 4 and the filter options include at slot 5. These three become
        // contained bindings, unlike slots 2 and 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_footer"},
            new int[] {6},
            new int[] {R.layout.layout_footer});
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress_bar", "layout_filter_options"},
            new int[] {4, 5},
            new int[] {R.layout.layout_progress_bar,
                R.layout.layout_filter_options});
        // Maps each view id to its slot in the bindings array. layout_basic_options and
        // bottom_sheet_behavior_id are found here by id as plain views, which is why the
        // constructor wraps them with a static bind call instead of casting them to a binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_basic_options, 2);
        sViewsWithIds.put(R.id.bottom_sheet_behavior_id, 3);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.btnBack, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
        sViewsWithIds.put(R.id.adView, 10);
        sViewsWithIds.put(R.id.collageContainer, 11);
        sViewsWithIds.put(R.id.selectImagesTxt, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.bottom_container, 14);
        sViewsWithIds.put(R.id.secondaryRecyclerView, 15);
        sViewsWithIds.put(R.id.primaryRecyclerView, 16);
        sViewsWithIds.put(R.id.btnSwapImage, 17);
        sViewsWithIds.put(R.id.selectAnotherImageTxt, 18);
        sViewsWithIds.put(R.id.collageFooter, 19);
        sViewsWithIds.put(R.id.collage_footer_inner_container, 20);
        sViewsWithIds.put(R.id.button_collage_basics, 21);
        sViewsWithIds.put(R.id.button_collage_filter, 22);
        sViewsWithIds.put(R.id.button_collage_layout, 23);
        sViewsWithIds.put(R.id.button_collage_sticker, 24);
        sViewsWithIds.put(R.id.button_collage_background, 25);
        sViewsWithIds.put(R.id.button_collage_space, 26);
        sViewsWithIds.put(R.id.button_collage_ratio, 27);
        sViewsWithIds.put(R.id.button_collage_text, 28);
        sViewsWithIds.put(R.id.layout_tab_border_2, 29);
        sViewsWithIds.put(R.id.space, 30);
        sViewsWithIds.put(R.id.spaceText, 31);
        sViewsWithIds.put(R.id.spaceSeekBar1, 32);
        sViewsWithIds.put(R.id.size, 33);
        sViewsWithIds.put(R.id.sizeText, 34);
        sViewsWithIds.put(R.id.sizeSeekBar1, 35);
        sViewsWithIds.put(R.id.corner, 36);
        sViewsWithIds.put(R.id.cornerText, 37);
        sViewsWithIds.put(R.id.cornerSeekBar1, 38);
    }
    // dirty flags: bits 0-2 track the included bindings, bit 3 is set by invalidateAll
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and fills an Object[39] using the two tables
     * above, putting binding objects at include slots and views everywhere else.
     */
    public FragmentCollageGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentCollageGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one per included binding, matching localFieldId cases 0 to 2
        // in onFieldChange. Slots 2 and 3 are null-checked before bind, so an empty slot gives a
        // null field instead of calling bind on null; the other casts assume the slot holds that
        // exact type.
        super(bindingComponent, root, 3
            , (com.lw.internalmarkiting.ui.view.AdaptiveBannerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (bindings[3] != null) ? com.renvotix.photoeditor.photographystudio.databinding.BottomSheetBehaviorBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[28]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.SeekBar) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[13]
            , (bindings[2] != null) ? com.renvotix.photoeditor.photographystudio.databinding.LayoutBasicOptionsBinding.bind((android.view.View) bindings[2]) : null
            , (com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding) bindings[5]
            , (com.renvotix.photoeditor.photographystudio.databinding.LayoutFooterBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.SeekBar) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.SeekBar) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Clears the tags on the slot 1 and slot 0 views so they no longer carry the markers that
        // were used to find them during mapping.
        this.editorContainer.setTag(null);
        // Registering each include as contained makes its rebind requests go through this binding,
        // so its work runs as part of this binding's pass.
        setContainedBinding(this.layoutFilterOptions);
        setContainedBinding(this.layoutFooter);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.seekBarFilterBlur);
        // Stores this binding on the root view so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // Replaces the initial -1 flags with 0x8 and schedules the first pass; every field must
        // already be assigned before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any bits set earlier by includes are dropped, since
                // the children are invalidated directly on the next lines.
                mDirtyFlags = 0x8L;
        }
        seekBarFilterBlur.invalidateAll();
        layoutFilterOptions.invalidateAll();
        layoutFooter.invalidateAll();
        // Schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; the children are then asked outside it,
            // in the same order executeBindings runs them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seekBarFilterBlur.hasPendingBindings()) {
            return true;
        }
        if (layoutFilterOptions.hasPendingBindings()) {
            return true;
        }
        if (layoutFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same lifecycle owner, so anything its layout observes follows the
        // same lifecycle as this binding.
        seekBarFilterBlur.setLifecycleOwner(lifecycleOwner);
        layoutFilterOptions.setLifecycleOwner(lifecycleOwner);
        layoutFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 map to the progress bar, footer and filter options, in that
        // order; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSeekBarFilterBlur((com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFooter((com.renvotix.photoeditor.photographystudio.databinding.LayoutFooterBinding) object, fieldId);
            case 2 :
                return onChangeLayoutFilterOptions((com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeekBarFilterBlur(com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding SeekBarFilterBlur, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: starting from 0 the flags become 0x1, and a later footer signal
                    // makes them 0x3, so hasPendingBindings returns true until executeBindings
                    // resets them.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that the change matters so it requests a
            // rebind; any nonzero fieldId returns false and schedules nothing.
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFooter(com.renvotix.photoeditor.photographystudio.databinding.LayoutFooterBinding LayoutFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFilterOptions(com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding LayoutFilterOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a signal that arrives during their
            // pass sets a fresh bit instead of being wiped by this reset.
            mDirtyFlags = 0;
        }
        // Runs each child's outstanding bindings in the order progress bar, filter options,
        // footer.
        executeBindingsOn(seekBarFilterBlur);
        executeBindingsOn(layoutFilterOptions);
        executeBindingsOn(layoutFooter);
    }
}
