/*
 * Binds item_icon's views and routes clicks on the root ConstraintLayout to the IconsAdapter click
 * handler, together with the current position. setVariable sends ids 3 and 4 to setHandler and
 * setPosition, and each of these sets a dirty bit, notifies observers and requests a rebind.
 * executeBindings takes and clears the dirty bits under the lock, and it installs the click
 * listener only on a full invalidation (0x4). When the root is clicked, the OnClickListener built
 * in the constructor calls _internalCallbackOnClick. That method reads the handler and position at
 * that moment, so later changes take effect without a rebind.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvotix.photoeditor.photographystudio.R;

public class ItemIconBindingImpl extends ItemIconBinding implements com.renvotix.photoeditor.photographystudio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.selector, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;

    public ItemIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The root is kept here because ItemIconBinding has no field for it, and executeBindings
        // needs it to attach the click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.renvotix.photoeditor.photographystudio.generated.callback.OnClickListener(this, 1);
        // Runs after the listener object exists, so the first executeBindings can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and is the only bit that makes executeBindings set the
                // click listener.
                mDirtyFlags = 0x4L;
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

    // variable ids: 3 = handler, 4 = position
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 are the handler and position; any other id returns false, which tells the
        // caller the variable is not part of this layout.
        if (3 == variableId) {
            setHandler((com.renvotix.photoeditor.photographystudio.adapters.IconsAdapter.ClickHandler) variable);
        }
        else if (4 == variableId) {
            // The cast throws ClassCastException if id 4 is given a value that is not an Integer.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.renvotix.photoeditor.photographystudio.adapters.IconsAdapter.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 records a handler change; no view is updated for it, because the click
            // callback reads mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 records a position change, which the click callback also reads directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means bits set by setters during this pass
            // are kept for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvotix.photoeditor.photographystudio.adapters.IconsAdapter.ClickHandler handler = mHandler;
        java.lang.Integer position = mPosition;
        // Only a full invalidation attaches the listener; a handler or position change alone (0x1,
        // 0x2) leaves the attached listener in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.renvotix.photoeditor.photographystudio.adapters.IconsAdapter.ClickHandler handler = mHandler;
        // position
        java.lang.Integer position = mPosition;



        // Example: with no handler set, a click does nothing; with a handler and position 3 set,
        // handler.onClick receives the clicked view and 3, and a null position is passed on as
        // null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onClick(callbackArg_0, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
