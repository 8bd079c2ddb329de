/*
 * Abstract data-binding class for the confirm-delete dialog layout. It holds the title, message,
 * confirm-action and cancel-action variables and the five views they feed, including a delete
 * checkbox that takes no variable. The implementation's setters fill the m-prefixed fields and its
 * binding pass copies them into the views. A field therefore shows the last value set, not
 * necessarily what is on screen yet. The static bind and inflate methods go through
 * ViewDataBinding with R.layout.dialog_confirm_delete.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.util.CommonActionWithValue;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogConfirmDeleteBinding extends ViewDataBinding {

    /**
     * These variable fields stay null until a setter runs. A null action leaves its button text
     * null in the binding pass.
     */
    @Nullable
    public CommonActionWithValue mConfirmAction;
    @Nullable
    public String mTitle;
    @Nullable
    public CommonActionWithValue mCancelAction;
    @Nullable
    public String mMessage;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final CheckBox deleteCheckBox;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    /**
     * Views arrive in the order the implementation's super call passes them; only the references
     * are stored here.
     */
    public DialogConfirmDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, CheckBox deleteCheckBox, TextView cancelButton, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.deleteCheckBox = deleteCheckBox;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public static DialogConfirmDeleteBinding bind(View root, Object _bindingComponent) {
        return (DialogConfirmDeleteBinding)bind(_bindingComponent, root, R.layout.dialog_confirm_delete);
    }

    @NonNull
    public static DialogConfirmDeleteBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static  DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflated with no parent and not attached, so the caller adds the root to a container.
        return (DialogConfirmDeleteBinding)inflateInternal(inflater, R.layout.dialog_confirm_delete, null, false, _bindingComponent);
    }

    @NonNull
    public static  DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation's setters each store the value, mark their own dirty bit and request a
     * rebind, so updates reach the views on the next binding pass.
     */
    public abstract void setConfirmAction(@Nullable CommonActionWithValue confirmAction);
    public abstract void setCancelAction(@Nullable CommonActionWithValue cancelAction);
    public abstract void setMessage(@Nullable String message);
    public abstract void setTitle(@Nullable String title);

}
