/*
 * Concrete binding for the mirror layout that declares no variables or expressions of its own; its
 * work is to map the view tree and drive two included layouts. The progress-bar include occupies
 * slot 1 and the filter-options include slot 2. The constructor registers both as contained
 * bindings and invalidates, after which invalidation, pending checks, lifecycle owner and
 * execution are all passed down to them. A whole-object change in either child sets that child's
 * dirty bit through onFieldChange. mDirtyFlags is guarded by synchronizing on this.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMirrorBindingImpl extends FragmentMirrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 is the bindings array size; the includes are declared under slot 0, the root, and
        // take slots 1 and 2 with their layout resources listed in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_bar", "layout_filter_options"},
            new int[] {1, 2},
            new int[] {com.renvotix.photoeditor.photographystudio.R.layout.layout_progress_bar,
                com.renvotix.photoeditor.photographystudio.R.layout.layout_filter_options});
        // Views with ids but no expressions fill slots 3 to 19, which the constructor casts into
        // the superclass arguments.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.toolbar, 3);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.btnBack, 4);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.btnSave, 5);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.adView, 6);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.collageContainer, 7);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.view1, 8);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.guideline, 9);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.bottom_container, 10);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.secondaryRecyclerView, 11);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.primaryRecyclerView, 12);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.collageFooter, 13);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.collage_footer_inner_container, 14);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_mirror, 15);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_mirror_filter, 16);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_mirror_ratio, 17);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_text, 18);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.button_filter, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMirrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMirrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: field 0 is seekBarFilterBlur and field 1 is layoutFilterOptions, the
        // same order onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.lw.internalmarkiting.ui.view.AdaptiveBannerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[9]
            , (com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must follow the super call, since the fields are assigned there; registering the
        // children ties their rebinding to this parent.
        setContainedBinding(this.seekBarFilterBlur);
        setContainedBinding(this.layoutFilterOptions);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, the general invalidation bit, replacing any child bits still
                // pending.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full invalidation rebinds the whole tree rather than
        // just this parent.
        seekBarFilterBlur.invalidateAll();
        layoutFilterOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child has work; the children are checked after the
        // lock is released.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner so both stop observing with this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        seekBarFilterBlur.setLifecycleOwner(lifecycleOwner);
        layoutFilterOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration order; any other id returns false, meaning no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSeekBarFilterBlur((com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFilterOptions((com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeekBarFilterBlur(com.renvotix.photoeditor.photographystudio.databinding.LayoutProgressBarBinding SeekBarFilterBlur, int fieldId) {
        // fieldId 0 is the library's whole-object notification; any other property change in the
        // child returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFilterOptions(com.renvotix.photoeditor.photographystudio.databinding.LayoutFilterOptionsBinding LayoutFilterOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because no expression here depends on them; the
        // pass only needs to reach the children.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run within this pass, so after it returns neither child
        // should report pending work.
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
