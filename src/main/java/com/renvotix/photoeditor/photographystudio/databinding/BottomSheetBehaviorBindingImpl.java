/*
 * Concrete binding for the bottom sheet layout that only resolves views. Three ids map to slots 1
 * to 3 of the array that mapBindings fills, slot 0 is the root, and the resolved views are handed
 * to the parent constructor. Because there are no variables, the dirty mask only reports whether
 * the first pass has run, and executeBindings clears it without touching any view.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetBehaviorBindingImpl extends BottomSheetBehaviorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the indices cast in the private constructor: 1 is the
        // backdrop, 2 is the grid and 3 is the folder list.
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.blurBg, 1);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.gridView, 2);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.recyclerViewFolders, 3);
    }

    /**
     * Starts fully set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetBehaviorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BottomSheetBehaviorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.GridView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the mask is reset, because there is nothing to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
