package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * The type Item two lines binding.
 */
public final class ItemTwoLinesBinding implements ViewBinding {

    /**
     * The Root view.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The Text 1.
     */
    @NonNull
    public final TextView text1;

    /**
     * The Text 2.
     */
    @NonNull
    public final TextView text2;

    /**
     * Initializes a new instance of the {@link ItemTwoLinesBinding} class.
     *
     * @param rootView The root view
     * @param text1    The text 1
     * @param text2    The text 2
     */
    public ItemTwoLinesBinding(
            @NonNull final RelativeLayout rootView,
            @NonNull final TextView text1,
            @NonNull final TextView text2) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
    }

    /**
     * Inflate and attach item two lines binding.
     *
     * @param layoutInflater the layout inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the item two lines binding
     */
    @NonNull
    public static ItemTwoLinesBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflates without attaching, so the parent's layout params are applied without adding the
        // view; it is added below only on request.
        final View rootView = layoutInflater.inflate(
                R.layout.item_two_lines
                , parent
                , false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Bind item two lines binding.
     *
     * @param rootView the root view
     * @return the item two lines binding
     */
    @NonNull
    public static ItemTwoLinesBinding bind(@NonNull final View rootView) {
        int id;
        // A failed lookup records its id and breaks out, so the first missing view in lookup order
        // is the one reported.
        missingId:
        {
            // Both children use the platform ids android.R.id.text1 and text2 rather than app ids.
            final TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, android.R.id.text1);
            if (text1 != null) {
                final TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, android.R.id.text2);
                if (text2 != null) {
                    // The root is cast to RelativeLayout; any other root type throws
                    // ClassCastException here.
                    return new ItemTwoLinesBinding((RelativeLayout) rootView, text1, text2);
                }
                id = android.R.id.text2;
                break missingId;
            }
            id = android.R.id.text1;
        }
        // getResourceName yields the full package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate item two lines binding.
     *
     * @param layoutInflater the layout inflater
     * @return the item two lines binding
     */
    @NonNull
    public static ItemTwoLinesBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // With a null parent no parent layout params apply and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Gets root.
     *
     * @return the root
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
