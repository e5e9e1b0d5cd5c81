/*
 * Wires the home screen's seven card views to click callbacks and forwards each click to a
 * HomeFragment.ClickHandler held in mHandler. The constructor maps the view tree into a
 * twelve-slot array, passes the typed views to the superclass, builds one listener per card keyed
 * by a source id from 1 to 7, and then schedules a first pass. That pass attaches the listeners. A
 * click reads mHandler at that moment, so a handler set later still receives clicks without
 * re-attaching anything. mDirtyFlags is shared between threads and is only touched while
 * synchronized on this.
 */
package com.renvotix.photoeditor.photographystudio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.photoeditor.photographystudio.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.renvotix.photoeditor.photographystudio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 8 to 11; slot 0 is the
        // root ScrollView and slots 1 to 7 are the seven cards, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topCover, 8);
        sViewsWithIds.put(R.id.tvLets, 9);
        sViewsWithIds.put(R.id.tvStartCreating, 10);
        sViewsWithIds.put(R.id.flow, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Each listener wraps this binding with a source id, and _internalCallbackOnClick switches on
     * that id to pick the handler method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange here always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The tags let mapBindings locate these views; they are reset to null now that the fields
        // hold the references.
        this.collageMaker.setTag(null);
        this.filters.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mirror.setTag(null);
        this.scrapbook.setTag(null);
        this.shapes.setTag(null);
        this.singleEditor.setTag(null);
        this.takePhoto.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.renvotix.photoeditor.photographystudio.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.renvotix.photoeditor.photographystudio.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.renvotix.photoeditor.photographystudio.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.renvotix.photoeditor.photographystudio.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.renvotix.photoeditor.photographystudio.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.renvotix.photoeditor.photographystudio.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.renvotix.photoeditor.photographystudio.generated.callback.OnClickListener(this, 2);
        // Runs after every listener field is assigned, so the first executeBindings attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with flag 1, the one that
                // makes executeBindings attach the listeners.
                mDirtyFlags = 0x2L;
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
        // 3 is the same variable id that setHandler notifies with; any other id leaves state
        // untouched and returns false so the caller knows it was not accepted.
        if (3 == variableId) {
            setHandler((com.renvotix.photoeditor.photographystudio.fragments.HomeFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.renvotix.photoeditor.photographystudio.fragments.HomeFragment.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0 marks the handler as changed, but executeBindings acts only on flag 1, so a
            // new handler takes effect on the next click rather than through a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvotix.photoeditor.photographystudio.fragments.HomeFragment.ClickHandler Handler = mHandler;
        // Only a full invalidation (constructor or invalidateAll) sets 0x2; a handler change
        // alone, which sets only 0x1, skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.collageMaker.setOnClickListener(mCallback2);
            this.filters.setOnClickListener(mCallback4);
            this.mirror.setOnClickListener(mCallback3);
            this.scrapbook.setOnClickListener(mCallback6);
            this.shapes.setOnClickListener(mCallback5);
            this.singleEditor.setOnClickListener(mCallback1);
            this.takePhoto.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Handler
        com.renvotix.photoeditor.photographystudio.fragments.HomeFragment.ClickHandler Handler = mHandler;



        // Every case checks for null, so clicks before setHandler or after it is cleared do
        // nothing, and an unknown sourceId falls through the switch with no effect.
        switch(sourceId) {
            case 1: {
                // is Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.onSingleEditorClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // is Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.onCollageMakerClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // is Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.onMirrorClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // is Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.onFiltersClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // is Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.onShapesClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                // is Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.onScrapBookClicked(callbackArg_0);
                }
                break;
            }
            case 7: {
                // is Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.onTakePhotoClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
