package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.widget.CommonCircleProgress;
import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * The type Layout card storage view binding.
 */
public abstract class LayoutCardStorageViewBinding extends ViewDataBinding {

    /**
     * Circular progress view.
     */
    @NonNull
    public final CommonCircleProgress circularProgress;

    /**
     * Icon image.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Free layout.
     */
    @NonNull
    public final LinearLayout freeLayout;

    /**
     * Used layout.
     */
    @NonNull
    public final LinearLayout usedLayout;

    /**
     * Free text view.
     */
    @NonNull
    public final AppCompatTextView freeText;

    /**
     * Used text view.
     */
    @NonNull
    public final AppCompatTextView usedText;

    /**
     * Percent text view.
     */
    @NonNull
    public final TextView percentText;

    /**
     * Title text view.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Initializes a new instance of the {@link LayoutCardStorageViewBinding} class.
     *
     * @param dataBindingComponent Data binding component
     * @param viewChild            The root view
     * @param viewLocalFieldCount  The view local field count
     * @param circularProgress     Circular progress view
     * @param iconImage            Icon image
     * @param freeLayout           Free layout
     * @param usedLayout           Used layout
     * @param freeText             Free text view
     * @param usedText             Used text view
     * @param percentText          Percent text view
     * @param titleText            Title text view
     */
    public LayoutCardStorageViewBinding(
            final Object dataBindingComponent,
            final View viewChild,
            final int viewLocalFieldCount,
            @NonNull final CommonCircleProgress circularProgress,
            @NonNull final ImageView iconImage,
            @NonNull final LinearLayout freeLayout,
            @NonNull final LinearLayout usedLayout,
            @NonNull final AppCompatTextView freeText,
            @NonNull final AppCompatTextView usedText,
            @NonNull final TextView percentText,
            @NonNull final TextView titleText) {
        // The Impl passes 0 as viewLocalFieldCount: this layout observes nothing.
        super(dataBindingComponent, viewChild, viewLocalFieldCount);
        this.circularProgress = circularProgress;
        this.iconImage = iconImage;
        this.freeLayout = freeLayout;
        this.usedLayout = usedLayout;
        this.freeText = freeText;
        this.usedText = usedText;
        this.percentText = percentText;
        this.titleText = titleText;
    }

    /**
     * Bind with layout card storage view binding.
     *
     * @param view                 the view
     * @param dataBindingComponent the data binding component
     * @return the layout card storage view binding
     */
    public static LayoutCardStorageViewBinding bind(
            final View view,
            final Object dataBindingComponent) {
        // The layout id tells the library which binding class to create for this view.
        return (LayoutCardStorageViewBinding) bind(dataBindingComponent, view, R.layout.layout_card_storage_view);
    }

    /**
     * Bind layout card storage view binding.
     *
     * @param view the view
     * @return the layout card storage view binding
     */
    @NonNull
    public static LayoutCardStorageViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate and attach layout card storage view binding.
     *
     * @param layoutInflater the layout inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the layout card storage view binding
     */
    @NonNull
    public static LayoutCardStorageViewBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Uses the app-wide default component when none is given.
        return inflate(
                layoutInflater,
                parent,
                attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent and component layout card storage view binding.
     *
     * @param layoutInflater       the layout inflater
     * @param parent               the parent
     * @param attachToParent       the attach to parent
     * @param dataBindingComponent the data binding component
     * @return the layout card storage view binding
     */
    public static LayoutCardStorageViewBinding inflate(
            final LayoutInflater layoutInflater,
            final ViewGroup parent,
            final boolean attachToParent,
            final Object dataBindingComponent) {
        // The cast holds only while layout_card_storage_view is a data binding layout mapped to
        // this class.
        return (LayoutCardStorageViewBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(
                layoutInflater,
                R.layout.layout_card_storage_view,
                parent,
                attachToParent,
                dataBindingComponent);
    }

    /**
     * Inflate with component layout card storage view binding.
     *
     * @param layoutInflater       the layout inflater
     * @param component            the component
     * @return the layout card storage view binding
     */
    public static LayoutCardStorageViewBinding inflate(
            final LayoutInflater layoutInflater,
            final Object component) {
        // No parent and no attachment, so the root gets no parent layout params.
        return inflate(layoutInflater, null, false, component);
    }

    /**
     * Inflate layout card storage view binding.
     *
     * @param layoutInflater the layout inflater
     * @return the layout card storage view binding
     */
    @NonNull
    public static LayoutCardStorageViewBinding inflate(
            @NonNull final LayoutInflater layoutInflater) {
        // Uses the default component with no parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
