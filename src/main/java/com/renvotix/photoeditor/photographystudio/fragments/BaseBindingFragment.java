/*
 * Base fragment that inflates its layout through data binding once and reuses that binding each
 * time the view is requested again. Subclasses supply the layout id and receive onReady a single
 * time, after the first onViewCreated.
 */
package com.renvotix.photoeditor.photographystudio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Fragment which inflates its view using DataBinding from the layout id given by getLayoutId()
 */
public abstract class BaseBindingFragment<Binding extends ViewDataBinding> extends Fragment {

    protected Binding binding;
    protected Fragment fragment=this;
    boolean hasInitializedRootView = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Because an existing binding is kept, a recreated view returns the same root, with the
        // listeners and state that onReady already wired.
        if (binding==null)
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guards onReady so that listener setup and loading run once per fragment instance, even
        // when onViewCreated fires again.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            onReady();
        }
    }

    protected ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    protected abstract int getLayoutId();

    protected abstract void onReady();
}
