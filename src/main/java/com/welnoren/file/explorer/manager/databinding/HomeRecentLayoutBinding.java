/*
 * Wraps home_recent_layout so that callers get its CommonRecentView as a typed, final field.
 * inflate creates a new detached tree, and bind wraps one that is already inflated. Both hand
 * construction to the data binding library, which builds the concrete subclass.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.widget.recent.CommonRecentView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeRecentLayoutBinding extends ViewDataBinding {
    public final CommonRecentView recentView;

    public HomeRecentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonRecentView recentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recentView = recentView;
    }

    /**
     * Falls back to the default component registered on DataBindingUtil.
     */
    @NonNull
    public static HomeRecentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and no attach, the root comes back detached, and its layout parameters
     * are applied only once a parent adds it.
     */
    public static HomeRecentLayoutBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<HomeRecentLayoutBinding>inflateInternal(
                inflater, R.layout.home_recent_layout, null, false, component
            );
    }

    public static HomeRecentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be this layout's root for the cast to succeed.
     */
    public static HomeRecentLayoutBinding bind(View view, Object component) {
        return (HomeRecentLayoutBinding)bind(component, view, R.layout.home_recent_layout);
    }
}
