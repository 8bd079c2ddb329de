/*
 * Gives typed, final references to the four views of the home_layout_select_storage_item row: its
 * root layout, an icon and two text labels. inflate creates a new detached tree, and bind wraps an
 * existing one. Either way the data binding library builds the concrete subclass and passes the
 * views to the constructor, so the fields always point into one tree.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeLayoutSelectStorageItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView icon;
    public final TextView dateText;
    public final TextView titleText;

    /**
     * Stores the views as given. dateText and titleText share a type, so swapping their order here
     * or in the subclass would swap the labels without any error.
     */
    public HomeLayoutSelectStorageItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, ImageView icon, TextView dateText,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    /**
     * Falls back to the default component registered on DataBindingUtil.
     */
    @NonNull
    public static HomeLayoutSelectStorageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToParent false leaves the root detached, so its layout parameters
     * are not applied until it is added to a parent.
     */
    public static HomeLayoutSelectStorageItemBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<HomeLayoutSelectStorageItemBinding>inflateInternal(
                inflater, R.layout.home_layout_select_storage_item, null, false, component
            );
    }

    public static HomeLayoutSelectStorageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must be this layout's root for the cast to hold.
     */
    public static HomeLayoutSelectStorageItemBinding bind(View view,
            Object component) {
        return (HomeLayoutSelectStorageItemBinding)bind(component, view, R.layout.home_layout_select_storage_item);
    }
}
