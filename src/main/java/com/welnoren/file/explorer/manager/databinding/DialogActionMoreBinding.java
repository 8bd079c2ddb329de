/*
 * Abstract binding for the action-more dialog layout, holding its root RelativeLayout and content
 * LinearLayout. The static bind and inflate methods resolve the layout through ViewDataBinding
 * using R.layout.dialog_action_more and cast the result to this type. The one-argument forms use
 * DataBindingUtil's default component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogActionMoreBinding extends  ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    public DialogActionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    public static DialogActionMoreBinding bind(View root, Object _bindingComponent) {
        // The cast depends on root having been inflated from dialog_action_more, the layout id
        // passed along here.
        return (DialogActionMoreBinding)bind(_bindingComponent, root, R.layout.dialog_action_more);
    }

    @NonNull
    public static DialogActionMoreBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static  DialogActionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return (DialogActionMoreBinding)inflateInternal(inflater, R.layout.dialog_action_more, null, false, _bindingComponent);
    }

    @NonNull
    public static  DialogActionMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
