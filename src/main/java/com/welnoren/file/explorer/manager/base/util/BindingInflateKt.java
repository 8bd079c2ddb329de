/*
 * Inflates a data-binding layout with a non-null parent's context and layout params but does not
 * attach it, so callers must add binding.getRoot() to the parent themselves.
 */
package com.welnoren.file.explorer.manager.base.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class BindingInflateKt {
    /**
     * Inflate layout use data binding
     */
    public static final <T extends ViewDataBinding> T bindingInflate(ViewGroup parent, @LayoutRes int resId) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        T binding = DataBindingUtil.inflate(layoutInflater, resId, parent, false);
        return binding;
    }
}
