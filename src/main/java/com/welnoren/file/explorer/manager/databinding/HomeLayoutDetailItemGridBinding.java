/*
 * Gives typed, final references to the views of the home_layout_detail_item_grid layout, a grid
 * cell with a card, an image and icons, a check box, and labels that include a
 * CustomEllipsizeTextView title. An instance comes from inflate, which builds a new detached tree,
 * or from bind, which wraps a tree already inflated. Either way the data binding library creates
 * the concrete subclass and passes the found views into the constructor. The cell's root
 * ConstraintLayout has no field here.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.widget.CustomEllipsizeTextView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeLayoutDetailItemGridBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final View checkAction;
    public final ConstraintLayout titleContainer;
    public final CardView containerCard;
    public final ConstraintLayout contentLayout;
    public final ImageView icon;
    public final ImageView favoriteIcon;
    public final ImageView imageView;
    public final TextView numberText;
    public final TextView timeText;
    public final CustomEllipsizeTextView titleText;

    /**
     * Only stores the views; the concrete subclass decides which slot feeds which parameter.
     * Several parameters share a type (three ImageViews, two ConstraintLayouts), so reordering
     * them would put views into the wrong fields without any cast failing.
     */
    public HomeLayoutDetailItemGridBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckBox checkBox, View checkAction,
            ConstraintLayout titleContainer, CardView containerCard,
            ConstraintLayout contentLayout, ImageView icon, ImageView favoriteIcon, ImageView imageView,
            TextView numberText, TextView timeText, CustomEllipsizeTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.checkAction = checkAction;
        this.titleContainer = titleContainer;
        this.containerCard = containerCard;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.favoriteIcon = favoriteIcon;
        this.imageView = imageView;
        this.numberText = numberText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    /**
     * Falls back to the default component registered on DataBindingUtil.
     */
    @NonNull
    public static HomeLayoutDetailItemGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and attachToParent false give a root that is not attached. Its layout
     * parameters are not applied until the caller adds it to a parent.
     */
    public static HomeLayoutDetailItemGridBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<HomeLayoutDetailItemGridBinding>inflateInternal(
                inflater, R.layout.home_layout_detail_item_grid, null, false, component
            );
    }

    public static HomeLayoutDetailItemGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds the binding for an existing view through the library's mapper for this layout id. The
     * view must be the root of this layout for the cast to succeed.
     */
    public static HomeLayoutDetailItemGridBinding bind(View view,
            Object component) {
        return (HomeLayoutDetailItemGridBinding)bind(component, view, R.layout.home_layout_detail_item_grid);
    }
}
