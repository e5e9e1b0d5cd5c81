/*
 * Binds the editor fragment layout. It maps the inflated view tree into a 26-slot array and hands
 * each slot to the base constructor as a typed view or nested binding. It keeps four nested
 * bindings (three progress-bar includes and one filter-options include) in step with itself:
 * invalidation, pending checks, lifecycle-owner changes and binding execution all pass from this
 * object to those four children. One long of dirty bits records what needs rebinding. With no
 * layout variables, a rebind only clears the bits and runs the children.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEditorBindingImpl extends FragmentEditorBinding {

    /**
     * Static tables shared by every instance; the public constructor hands both to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 26 must equal the slot count passed to mapBindings, one slot per bound view
        // or include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Three layout_progress_bar includes and one layout_filter_options include sit directly
        // under the root in slot 0 and land in slots 2, 3, 4 and 5. For each of them mapBindings
        // creates a nested binding instead of storing the bare view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_bar", "layout_progress_bar", "layout_progress_bar", "layout_filter_options"},
            new int[] {2, 3, 4, 5},
            new int[] {com.renvotix.photoeditor.photographystudio.R.layout.layout_progress_bar,
                com.renvotix.photoeditor.photographystudio.R.layout.layout_progress_bar,
                com.renvotix.photoeditor.photographystudio.R.layout.layout_progress_bar,
                com.renvotix.photoeditor.photographystudio.R.layout.layout_filter_options});
        // Maps view ids to slots for views that need a field. Slot 1, layout_basic_options, is
        // listed here rather than among the includes, so it arrives as a plain View and is bound
        // separately in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.layout_basic_options, 1);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.toolbar, 6);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.btnBack, 7);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.btnSave, 8);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.adView, 9);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.collageContainer, 10);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.guideline, 11);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.bottom_container, 12);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.secondaryRecyclerView, 13);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.primaryRecyclerView, 14);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.collageFooter, 15);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.collage_footer_inner_container, 16);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_collage_basics, 17);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_collage_filter, 18);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_collage_layout, 19);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_collage_sticker, 20);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_collage_blur, 21);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_collage_background, 22);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_collage_space, 23);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_collage_ratio, 24);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_collage_text, 25);
    }
    /**
     * Root ConstraintLayout from slot 0, held so its tag can be cleared after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree once and fills an Object[26] according to the two static tables;
     * the private constructor then reads that array.
     */
    public FragmentEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 4 matches child ids 0 to 3 in onFieldChange. Each cast index must follow
     * the base constructor's parameter order. Slot 1 goes through LayoutBasicOptionsBinding.bind
     * only when the view exists; otherwise that argument is null.
     */
    private FragmentEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.lw.internalmarkiting.ui.view.AdaptiveBannerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[25]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[11]
            , (bindings[1]!=null) ? com.renvotix.photoeditor.photographystudio.databinding.LayoutBasicOptionsBinding.bind((android.view.View) bindings[1]) : null
            , (com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding) bindings[3]
            , (com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding) bindings[2]
            , (com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Registering each included binding as contained ties it to this binding's lifecycle
        // owner.
        setContainedBinding(this.layoutFilterOptions);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag was only needed by mapBindings and is cleared once mapping is done.
        this.mboundView0.setTag(null);
        setContainedBinding(this.seekBarBlur);
        setContainedBinding(this.seekBarFilterBlur);
        setContainedBinding(this.seekBarSpace);
        // Stores this binding on the root so it can be retrieved from the view; invalidateAll then
        // schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 4 (0x10) has no child behind it, so it forces a rebind without marking any single
        // child as changed; each child is then invalidated on its own.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        seekBarFilterBlur.invalidateAll();
        seekBarBlur.invalidateAll();
        seekBarSpace.invalidateAll();
        layoutFilterOptions.invalidateAll();
        requestRebind();
    }

    /**
     * Own bits are checked under the lock first; the children are asked only when no own bit is
     * set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seekBarFilterBlur.hasPendingBindings()) {
            return true;
        }
        if (seekBarBlur.hasPendingBindings()) {
            return true;
        }
        if (seekBarSpace.hasPendingBindings()) {
            return true;
        }
        if (layoutFilterOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so the value is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner so that all four observe under one lifecycle.
        seekBarFilterBlur.setLifecycleOwner(lifecycleOwner);
        seekBarBlur.setLifecycleOwner(lifecycleOwner);
        seekBarSpace.setLifecycleOwner(lifecycleOwner);
        layoutFilterOptions.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0 to 3 name the three progress-bar children and the filter options; any other id returns
     * false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeekBarFilterBlur((com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeSeekBarBlur((com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding) object, fieldId);
            case 2 :
                return onChangeSeekBarSpace((com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding) object, fieldId);
            case 3 :
                return onChangeLayoutFilterOptions((com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a bit. With flags at 0 after a bind, a change here makes them 0x1 and
     * hasPendingBindings returns true; other field ids leave the flags unchanged.
     */
    private boolean onChangeSeekBarFilterBlur(com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding SeekBarFilterBlur, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, using bit 0x2.
     */
    private boolean onChangeSeekBarBlur(com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding SeekBarBlur, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, using bit 0x4.
     */
    private boolean onChangeSeekBarSpace(com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding SeekBarSpace, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, using bit 0x8.
     */
    private boolean onChangeLayoutFilterOptions(com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding LayoutFilterOptions, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are zeroed before the children run, so a change arriving mid-pass sets a fresh bit
        // for the next pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(seekBarFilterBlur);
        executeBindingsOn(seekBarBlur);
        executeBindingsOn(seekBarSpace);
        executeBindingsOn(layoutFilterOptions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seekBarFilterBlur
        flag 1 (0x2L): seekBarBlur
        flag 2 (0x4L): seekBarSpace
        flag 3 (0x8L): layoutFilterOptions
        flag 4 (0x10L): null
    flag mapping end*/
}
