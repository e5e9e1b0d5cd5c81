/*
 * Binds the gallery fragment layout, which has no includes and no variables. Its views are
 * collected into a 9-slot array and handed to the base constructor, and binding afterwards only
 * clears a single dirty bit. Slot 0 is the root, and the id table fills slots 1 to 8.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for that table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.horizontal_guideline, 1);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.vertical_guideline, 2);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.gridView, 3);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.blurBg, 4);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.recyclerViewFolders, 5);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.footer, 6);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.btnGalleryFolders, 7);
        sViewsWithIds.put(com.renvotix.photoeditor.photographystudio.R.id.btnClose, 8);
    }

    public FragmentGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 9 covers the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.GridView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        // Clears the root's mapping tag; setRootTag then lets the binding be found from the view.
        this.layoutGalleryFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and has no field behind it; it only marks that a first or
                // forced bind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing the bindings only resets the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
