/*
 * Builds a typed holder for the activiti_notify_app_uninstall layout: the root LinearLayout, a
 * clean text view, a content text view, an icon and a RelativeLayout background. The inflate
 * overloads only produce a view tree and pass it to bind, which checks four required ids in order.
 * It returns the filled holder only when every lookup succeeds and otherwise throws for the first
 * gap. Nothing is refreshed later, since every field is final.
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

public final class ActivitiNotifyAppUninstallBinding implements ViewBinding {

    @NonNull
    public static ActivitiNotifyAppUninstallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ActivitiNotifyAppUninstallBinding.inflate(layoutInflater, null, false);
    }

    public static ActivitiNotifyAppUninstallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached, with viewGroup used only for layout params, and then
        // added by hand when attachToParent is true. The binding's root is therefore the new view
        // rather than viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activiti_notify_app_uninstall, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return ActivitiNotifyAppUninstallBinding.bind(inflate);
    }

    @NonNull
    public static ActivitiNotifyAppUninstallBinding bind(@NonNull View view) {
        // Lookups run clean text, content text, icon, background; id always holds the id just
        // searched. If the content text is absent, the search stops there and the message names
        // appUninstallNotify_tv_content.
        int id = R.id.appUninstallNotify_tv_clean;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.appUninstallNotify_tv_content;
            TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.notificationNative_icon;
                ImageView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.notificationSmall_rlBG;
                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        // The passed view becomes the root and is cast to LinearLayout, so binding
                        // a tree with a different root type throws ClassCastException.
                        return new ActivitiNotifyAppUninstallBinding((LinearLayout) view, textView, textView2, imageView, relativeLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final LinearLayout rootView;
    public final TextView cleanText;
    public final TextView contentText;
    public final ImageView icon;
    public final RelativeLayout backgroundLayout;

    public ActivitiNotifyAppUninstallBinding(LinearLayout rootView, TextView cleanText, TextView contentText, ImageView icon, RelativeLayout backgroundLayout) {
        this.rootView = rootView;
        this.cleanText = cleanText;
        this.contentText = contentText;
        this.icon = icon;
        this.backgroundLayout = backgroundLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
