/*
 * Subclasses supply a layout id and an onReady hook. onCreate inflates the layout into binding and
 * then calls onReady, so binding, context and activity are already set when subclass code in
 * onReady runs.
 */
package com.lw.internalmarkiting.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Activity whose content view is inflated through DataBinding from the layout given by getResId().
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B binding;
    protected Context context;
    protected Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        binding = DataBindingUtil.setContentView(this, getResId());
        onReady();
    }

    protected abstract int getResId();

    /**
     * Called once per onCreate, after super.onCreate and after the binding is in place.
     */
    protected abstract void onReady();
}
