/*
 * View-binding holder for the color-picker dialog layout: a LinearLayout root with one child
 * LinearLayout container. inflate creates the tree and may attach it. bind finds the container by
 * id or throws a NullPointerException naming the missing id.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class DialogColorpickerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;

    public DialogColorpickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogColorpickerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but attached only through addView. A null
        // parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_colorpicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogColorpickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogColorpickerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id constant comes from the com.connectsdk.androidcore R class. Both the lookup
            // and the error message use it, so the two always agree.
            id = com.connectsdk.androidcore.R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, com.connectsdk.androidcore.R.id.container);
            if (container == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new DialogColorpickerBinding((LinearLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
