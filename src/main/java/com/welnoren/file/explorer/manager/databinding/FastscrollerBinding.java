/*
 * Wraps the fastscroller layout in a view binding. Each inflate call expands the layout and hands
 * its root to bind. bind looks up the scroll bar and handle children and returns the holder, or it
 * throws an error that names the first id it could not find.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class FastscrollerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout mRoot;

    @NonNull
    public final View scrollBar;

    @NonNull
    public final ImageView scrollHandle;

    public FastscrollerBinding(@NonNull FrameLayout mRoot, @NonNull View scrollBar,
            @NonNull ImageView scrollHandle) {
        this.mRoot = mRoot;
        this.scrollBar = scrollBar;
        this.scrollHandle = scrollHandle;
    }

    @NonNull
    public static FastscrollerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastscrollerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, then adds the view by hand, so the view passed to bind is
        // the layout's own root and not the parent. Passing true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fastscroller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FastscrollerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id it was
        // looking for. The return inside the block is the only path to success.
        missingId: {
            id = R.id.scroll_bar;
            View scrollBar = ViewBindings.findChildViewById(rootView, id);
            if (scrollBar == null) {
                break missingId;
            }

            id = R.id.scroll_handle;
            ImageView scrollHandle = ViewBindings.findChildViewById(rootView, id);
            if (scrollHandle == null) {
                break missingId;
            }

            // Casts the root to FrameLayout, so a layout with any other root type throws
            // ClassCastException.
            return new FastscrollerBinding((FrameLayout) rootView, scrollBar, scrollHandle);
        }
        // Turns the numeric id into its resource name so the exception message shows which view
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return mRoot;
    }
}
