/*
 * Gives typed, final references to the two views of the home_layout_detail_item_grid_title header:
 * a text label and a plain view. inflate builds a new detached tree, and bind wraps a tree that is
 * already inflated. In both cases the data binding library constructs the concrete subclass and
 * hands the views to the constructor.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeLayoutDetailItemGridTitleBinding extends ViewDataBinding {
    public final TextView headerText;
    public final View headerView;

    public HomeLayoutDetailItemGridTitleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView headerText, View headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.headerView = headerView;
    }

    /**
     * Falls back to the default component registered on DataBindingUtil.
     */
    @NonNull
    public static HomeLayoutDetailItemGridTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent and no attach, the returned root is detached and its own layout parameters
     * are not applied yet.
     */
    public static HomeLayoutDetailItemGridTitleBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<HomeLayoutDetailItemGridTitleBinding>inflateInternal(
                inflater, R.layout.home_layout_detail_item_grid_title, null, false, component
            );
    }

    public static HomeLayoutDetailItemGridTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this header layout for the cast to succeed.
     */
    public static HomeLayoutDetailItemGridTitleBinding bind(View view,
            Object component) {
        return (HomeLayoutDetailItemGridTitleBinding)bind(component, view, R.layout.home_layout_detail_item_grid_title);
    }
}
