/*
 * Gives typed, final references to the views of the home_sub_item_category_view layout: a leading
 * and a trailing icon, plus a title and a subtitle label. inflate builds a new detached tree, and
 * bind wraps an existing one. Both go through the data binding library, which creates the concrete
 * subclass and passes the views to the constructor.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeSubItemCategoryViewBinding extends ViewDataBinding {
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Both icons share one type, and so do both labels, so swapping parameters here would put
     * views in the wrong fields without an error.
     */
    public HomeSubItemCategoryViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView leadingIcon, ImageView trailingIcon, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Falls back to the default component registered on DataBindingUtil.
     */
    @NonNull
    public static HomeSubItemCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and no attach, the root is returned detached, and its layout parameters
     * are not applied yet.
     */
    public static HomeSubItemCategoryViewBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<HomeSubItemCategoryViewBinding>inflateInternal(
                inflater, R.layout.home_sub_item_category_view, null, false, component
            );
    }

    public static HomeSubItemCategoryViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be this layout's root for the cast to hold.
     */
    public static HomeSubItemCategoryViewBinding bind(View view,
            Object component) {
        return (HomeSubItemCategoryViewBinding)bind(component, view, R.layout.home_sub_item_category_view);
    }
}
