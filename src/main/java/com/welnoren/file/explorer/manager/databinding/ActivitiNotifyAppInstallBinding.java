/*
 * Builds a typed holder for the activiti_notify_app_install layout: the root LinearLayout, two
 * text views, an icon and a RelativeLayout background. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order. It then either builds the holder or throws,
 * naming the first id it could not find. The fields are final, so a holder always refers to the
 * one tree it was bound to.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ActivitiNotifyAppInstallBinding implements ViewBinding {

    @NonNull
    public static ActivitiNotifyAppInstallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ActivitiNotifyAppInstallBinding.inflate(layoutInflater, null, false);
    }

    public static ActivitiNotifyAppInstallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so viewGroup only supplies layout params. Attaching, when asked,
        // happens through the explicit addView, so the root handed to bind is always the inflated
        // view and never the parent.
        View inflate = layoutInflater.inflate(R.layout.activiti_notify_app_install, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivitiNotifyAppInstallBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the exception below names the view whose lookup
        // returned null. For example, if both text views are found but the icon is not, the
        // message carries the resource name of hourDayNotify_icon.
        int id = R.id.appInstallNotify_tv_clean;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.appInstallNotify_tv_detekt;
            TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.hourDayNotify_icon;
                ImageView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.notificationSmall_rlBG;
                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        // The root must be a LinearLayout; any other root type fails here with
                        // ClassCastException instead of the missing-view exception.
                        return new ActivitiNotifyAppInstallBinding((LinearLayout) view, textView, textView2, imageView, relativeLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final LinearLayout rootView;
    public final TextView cleanText;
    public final TextView detektText;
    public final ImageView icon;
    public final RelativeLayout backgroundLayout;

    public ActivitiNotifyAppInstallBinding(LinearLayout rootView, TextView cleanText, TextView detektText, ImageView icon, RelativeLayout backgroundLayout) {
        this.rootView = rootView;
        this.cleanText = cleanText;
        this.detektText = detektText;
        this.icon = icon;
        this.backgroundLayout = backgroundLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
