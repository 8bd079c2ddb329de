/*
 * Binds the sort dialog layout with no variables and no observed fields. mapBindings fills a
 * nine-slot array, with the root in slot 0 and the eight id'd views after it, and the constructor
 * passes those views to the parent fields. A dirty flag tracks pending work: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class DialogSelectSortBindingImpl extends DialogSelectSortBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots run from 1 to 8 after the root in slot 0, so the array size is 9.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialogSelectSort_container, 1);
        sViewsWithIds.put(R.id.dialogSelectSort_tvTitle, 2);
        sViewsWithIds.put(R.id.dialogSelectSort_radioGroup, 3);
        sViewsWithIds.put(R.id.dialogSelectSort_cbName, 4);
        sViewsWithIds.put(R.id.dialogSelectSort_cbDate, 5);
        sViewsWithIds.put(R.id.dialogSelectSort_cbSize, 6);
        sViewsWithIds.put(R.id.dialogSelectSort_cancel, 7);
        sViewsWithIds.put(R.id.dialogSelectSort_ok, 8);
    }
    /**
     * Starting at -1 sets every bit; invalidateAll in the constructor replaces it with 1, so the
     * binding stays pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSelectSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogSelectSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: cancelButton takes slot
        // 7, which the table fills from dialogSelectSort_cancel, okButton takes slot 8, and the
        // three radio buttons take slots 5, 4 and 6 for date, name and size.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout root, kept here because no parent field holds it; clearing its tag
        // drops the marker the lookup used.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No view is written because the layout binds no expressions; after this,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
