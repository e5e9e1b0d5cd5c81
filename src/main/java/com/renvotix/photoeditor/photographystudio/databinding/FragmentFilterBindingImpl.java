/*
 * Binds the filter fragment layout by mapping its view tree into an 11-slot array and passing each
 * slot to the base constructor. Two included layouts, a progress bar and the filter options,
 * become nested bindings. This object invalidates them, checks them for pending work, hands them
 * its lifecycle owner and binds them in turn. Dirty bits 0 and 1 track changes from those two
 * children, and bit 2 marks a full invalidation. With no layout variables, a rebind only clears
 * the bits and runs the children.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFilterBindingImpl extends FragmentFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 11 must match the slot count given to mapBindings. Both includes hang off the
        // root in slot 0: the progress bar goes to slot 1 and the filter options to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_bar", "layout_filter_options"},
            new int[] {1, 2},
            new int[] {com.renvotix.photoeditor.photographystudio.R.layout.layout_progress_bar,
                com.renvotix.photoeditor.photographystudio.R.layout.layout_filter_options});
        // Views found by id fill slots 3 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.toolbar, 3);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.btnBack, 4);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.btnSave, 5);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.adView, 6);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.collageContainer, 7);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.guideline, 8);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.bottom_container, 9);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.secondaryRecyclerView, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the Object[11] that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two child ids handled in onFieldChange; each cast index
        // must follow the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (com.lw.internalmarkiting.ui.view.AdaptiveBannerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        setContainedBinding(this.layoutFilterOptions);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root; setRootTag then stores this binding on the
        // view before the first bind is scheduled.
        this.mboundView0.setTag(null);
        setContainedBinding(this.seekBarFilterBlur);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) has no child behind it, so it forces a rebind without claiming
                // either child changed. For example, right after construction hasPendingBindings
                // returns true.
                mDirtyFlags = 0x4L;
        }
        seekBarFilterBlur.invalidateAll();
        layoutFilterOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock before the two children are asked.
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set although nothing is stored, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        seekBarFilterBlur.setLifecycleOwner(lifecycleOwner);
        layoutFilterOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the progress-bar child and id 1 the filter options; other ids yield false.
        switch (localFieldId) {
            case 0 :
                return onChangeSeekBarFilterBlur((com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFilterOptions((com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the child dirty, by setting 0x1; other field ids leave the flags alone
     * and return false.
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
    private boolean onChangeLayoutFilterOptions(com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding LayoutFilterOptions, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Flags are zeroed before the children run, so a change arriving during the pass keeps its
        // bit for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(seekBarFilterBlur);
        executeBindingsOn(layoutFilterOptions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seekBarFilterBlur
        flag 1 (0x2L): layoutFilterOptions
        flag 2 (0x4L): null
    flag mapping end*/
}
