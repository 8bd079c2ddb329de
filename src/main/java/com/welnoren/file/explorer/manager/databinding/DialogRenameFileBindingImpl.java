/*
 * Binds the rename dialog layout with no variables and no observed fields. The view lookup fills
 * an array whose slots follow the id table, and the constructor passes those slots to the parent's
 * view fields. The rest is dirty-flag bookkeeping: invalidateAll sets the flag and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class DialogRenameFileBindingImpl extends DialogRenameFileBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because slot 0 holds the root view, so 5 ids plus the root give the array
     * size of 6 passed to mapBindings below.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialogRename_container, 1);
        sViewsWithIds.put(R.id.dialogRename_tvTitle, 2);
        sViewsWithIds.put(R.id.dialogRename_edt, 3);
        sViewsWithIds.put(R.id.dialogRename_cancel, 4);
        sViewsWithIds.put(R.id.dialogRename_rename, 5);
    }
    /**
     * Starting at -1 sets every bit, and the constructor's call to invalidateAll replaces it with
     * 1, so a new binding counts as pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRenameFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogRenameFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: for example,
        // cancelButton receives slot 4, which the table fills from dialogRename_cancel, and title
        // receives slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under the lock on this binding, so a rebind request
        // and a pending check made on different threads see the same value.
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
