/*
 * Concrete binding for the pin-code dialog: a six-slot view array from mapBindings fills the
 * parent's five fields, and slot 0 is kept as the root ConstraintLayout. Change tracking uses one
 * dirty-flag word; with no variables or observed fields, executeBindings only resets it.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class DialogInitCastPinCodeBindingImpl extends DialogInitCastPinCodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Child view ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow the id order here; the array size of 6 passed to mapBindings leaves
        // slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogInitCastPinCode_container, 1);
        sViewsWithIds.put(R.id.dialogInitCastPinCode_tvTitle, 2);
        sViewsWithIds.put(R.id.dialogInitCastPinCode_edt, 3);
        sViewsWithIds.put(R.id.dialogInitCastPinCode_cancel, 4);
        sViewsWithIds.put(R.id.dialogInitCastPinCode_ok, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogInitCastPinCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogInitCastPinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced by slot: cancelButton gets slot 4 (the cancel id), container slot 1, input slot 3
        // (the edt id), okButton slot 5 and title slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is set to a layout string instead of being cleared, and then setRootTag
        // links this binding to the root.
        this.mboundView0.setTag("layout/dialog_init_cast_pin_code_0");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit so the next executeBindings has work, and requestRebind
                // schedules that pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole rebind, since no view takes values
            // from variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
