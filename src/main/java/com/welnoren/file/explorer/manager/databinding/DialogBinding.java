/*
 * View-binding holder for the plain dialog layout: a ScrollView root with a content LinearLayout
 * and a message TextView. inflate builds the tree and optionally attaches it. bind then looks up
 * both children by id and builds the holder, or throws an exception naming the first id it could
 * not find.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class DialogBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView messageText;

    public DialogBinding(@NonNull ScrollView rootView, @NonNull LinearLayout contentLayout,
                          @NonNull TextView messageText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static DialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root its layout params, but attaching is left to the explicit
        // addView, so bind always receives the inflated root. If attachToParent is true and parent
        // is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was missing.
        missingId:
        {
            id = com.exfile.explorer.filemanager.fileexplorer.R.id.content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, com.exfile.explorer.filemanager.fileexplorer.R.id.content);
            if (contentLayout == null) {
                // Leaves the block at the first missing view, so the later lookups are skipped.
                break missingId;
            }

            id = com.exfile.explorer.filemanager.fileexplorer.R.id.message;
            TextView messageText = ViewBindings.findChildViewById(rootView, com.exfile.explorer.filemanager.fileexplorer.R.id.message);
            if (messageText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ScrollView.
            return new DialogBinding((ScrollView) rootView, contentLayout, messageText);
        }
        // For example, if R.id.message is absent, id still equals that value and the exception
        // message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
