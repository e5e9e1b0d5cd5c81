/*
 * Turns the views of layout_filter_options into the fields of LayoutFilterOptionsBinding. It maps
 * each id to a slot of a 12-entry array and casts each slot to the type of its field. The layout
 * binds no variables, so the dirty flag only tracks whether an initial rebind is pending, and
 * executeBindings clears it without touching any view.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvotix.photoeditor.photographystudio.R;

public class LayoutFilterOptionsBindingImpl extends LayoutFilterOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_ratio, 1);
        sViewsWithIds.put(R.id.ivRatio, 2);
        sViewsWithIds.put(R.id.button_fx, 3);
        sViewsWithIds.put(R.id.button_frame, 4);
        sViewsWithIds.put(R.id.ivFrame, 5);
        sViewsWithIds.put(R.id.button_light, 6);
        sViewsWithIds.put(R.id.ivLight, 7);
        sViewsWithIds.put(R.id.button_texture, 8);
        sViewsWithIds.put(R.id.ivTexture, 9);
        sViewsWithIds.put(R.id.button_blur, 10);
        sViewsWithIds.put(R.id.ivBlur, 11);
    }

    public LayoutFilterOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutFilterOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered from layout slots to the superclass's alphabetical parameters;
        // for example buttonBlur comes first but reads slot 10, and ivBlur reads slot 11.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            );
        // filterContainer is the root view, so this clears the root's tag before setRootTag links
        // the binding to it.
        this.filterContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, so hasPendingBindings reports true until the next
                // executeBindings.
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
            // With no variables declared, the id and value are not used.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
