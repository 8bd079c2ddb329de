/*
 * Binds activity_db_viewer into a holder with its root LinearLayout, a RelativeLayout content
 * frame and a ListView. Inflation always ends in bind, which requires both children and throws
 * naming whichever is missing first. The root is stored twice, under rootView and rootLayout.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ActivityDbViewerBinding implements ViewBinding {

    @NonNull
    public static ActivityDbViewerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ActivityDbViewerBinding.inflate(layoutInflater, null, false);
    }

    public static ActivityDbViewerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so that viewGroup only informs layout params; attachToParent
        // adds the view afterwards, and bind receives the new view itself.
        View inflate = layoutInflater.inflate(R.layout.activity_db_viewer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return ActivityDbViewerBinding.bind(inflate);
    }

    @NonNull
    public static ActivityDbViewerBinding bind(@NonNull View view) {
        // content_frame is checked before listView, and id tracks the current lookup, so a tree
        // lacking both views reports content_frame.
        int id = R.id.content_frame;
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
        if (relativeLayout != null) {
            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(view, id);
            if (listView != null) {
                // Both rootView and rootLayout receive this one cast view, so they always refer to
                // the same LinearLayout; a non-LinearLayout root throws ClassCastException here.
                LinearLayout linearLayout = (LinearLayout) view;
                return new ActivityDbViewerBinding(linearLayout, relativeLayout, listView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final LinearLayout rootView;
    public final RelativeLayout contentFrame;
    public final ListView listView;
    public final LinearLayout rootLayout;

    public ActivityDbViewerBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, ListView listView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.contentFrame = relativeLayout;
        this.listView = listView;
        this.rootLayout = linearLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
