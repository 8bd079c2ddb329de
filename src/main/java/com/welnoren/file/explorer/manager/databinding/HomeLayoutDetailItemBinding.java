/*
 * Gives typed, final references to the views of the home_layout_detail_item layout, a file row
 * with a check box, icons, a progress bar and text labels. A caller gets an instance in one of two
 * ways: inflate builds a new view tree, and bind wraps a tree that is already inflated. On either
 * path the data binding library creates the concrete subclass, which passes each view it finds
 * into the constructor. The fields are final, so one binding stays tied to the single view tree it
 * was created for.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class HomeLayoutDetailItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final View checkAction;
    public final ConstraintLayout rootLayout;
    public final ImageView compressIcon;
    public final ImageView icon;
    public final ImageView favoriteIcon;
    public final LinearProgressIndicator progressIndicator;
    public final ConstraintLayout progressContainer;
    public final TextView dateText;
    public final TextView fileNumText;
    public final TextView percentText;
    public final TextView titleText;

    /**
     * Stores each view exactly as the concrete subclass hands it in, and the subclass decides
     * which mapped slot feeds which parameter. Three parameters are ImageViews and four are
     * TextViews, so reordering them would put views into the wrong fields without any cast
     * failing.
     */
    public HomeLayoutDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, View checkAction, ConstraintLayout rootLayout, ImageView compressIcon,
            ImageView icon, ImageView favoriteIcon, LinearProgressIndicator progressIndicator,
            ConstraintLayout progressContainer, TextView dateText, TextView fileNumText,
            TextView percentText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.checkAction = checkAction;
        this.rootLayout = rootLayout;
        this.compressIcon = compressIcon;
        this.icon = icon;
        this.favoriteIcon = favoriteIcon;
        this.progressIndicator = progressIndicator;
        this.progressContainer = progressContainer;
        this.dateText = dateText;
        this.fileNumText = fileNumText;
        this.percentText = percentText;
        this.titleText = titleText;
    }

    /**
     * Falls back to the default component registered on DataBindingUtil.
     */
    @NonNull
    public static HomeLayoutDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToParent false returns a detached root. The root element's own
     * layout parameters are not applied until the caller adds it to a parent.
     */
    public static HomeLayoutDetailItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<HomeLayoutDetailItemBinding>inflateInternal(
                inflater, R.layout.home_layout_detail_item, null, false, component
            );
    }

    public static HomeLayoutDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds the binding for an existing view through the library's mapper for this layout id. The
     * view has to be the root of a home_layout_detail_item tree for the cast to succeed.
     */
    public static HomeLayoutDetailItemBinding bind(View view, Object component) {
        return (HomeLayoutDetailItemBinding)bind(component, view, R.layout.home_layout_detail_item);
    }
}
