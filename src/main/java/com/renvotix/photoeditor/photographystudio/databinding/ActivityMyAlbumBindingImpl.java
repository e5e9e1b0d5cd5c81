/*
 * Concrete binding for the my-album layout. It resolves four views and keeps a one-bit dirty mask
 * for the selection count label. setSelectionCount stores the count, sets bit 0 and calls
 * requestRebind. When the pass runs, executeBindings copies and clears the mask under the lock
 * and, if bit 0 was set, formats R.string.selected_count with the stored count into
 * tvSelectedCount. invalidateAll sets the same bit, so it forces the label to be rebuilt from
 * whatever count is stored.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyAlbumBindingImpl extends ActivityMyAlbumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root. Slot 1 is tvSelectedCount, which is absent here because its binding
        // expression gives it a binding tag that mapBindings uses. Slots 2 to 4 come from these
        // ids.
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.btnBack, 2);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.btnShare, 3);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.recyclerView, 4);
    }

    /**
     * Every bit set, so the binding counts as pending from construction until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the label and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMyAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the marker tags left on the root and on the label after they were resolved.
        this.tvSelectedCount.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that writes the label even if no count is ever set, formatting
        // with a null argument in that case.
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
        // Id 7 is the only one accepted and goes to setSelectionCount. A non-Integer value throws
        // ClassCastException at the cast, and every other id returns false.
        if (7 == variableId) {
            setSelectionCount((java.lang.Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSelectionCount(@Nullable java.lang.Integer selectionCount) {
        this.mSelectionCount = selectionCount;
        synchronized(this) {
            // The OR leaves other pending bits in place.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a count set during this pass marks the
            // mask again and leads to another pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer selectionCount = mSelectionCount;
        java.lang.String tvSelectedCountAndroidStringSelectedCountSelectionCount = null;

        if ((dirtyFlags & 0x1L) != 0) {
                // For example, with a count of 5 and bit 0 set, selected_count is formatted with 5
                // and then written to the label below.
                tvSelectedCountAndroidStringSelectedCountSelectionCount = tvSelectedCount.getResources().getString(com.renvotix.photoeditor.photographystudio.R.string.selected_count, selectionCount);
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            this.tvSelectedCount.setText(tvSelectedCountAndroidStringSelectedCountSelectionCount);
        }
    }
}
