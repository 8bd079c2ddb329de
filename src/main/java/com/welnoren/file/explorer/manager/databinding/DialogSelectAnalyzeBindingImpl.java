/*
 * Binds the analyze-type selection layout with no variables and no observed fields. mapBindings
 * fills an array of nine views: the root in slot 0 and the ids from the table in slots 1 to 8. The
 * second constructor hands those views to the parent fields. Afterwards, only a dirty flag
 * changes: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class DialogSelectAnalyzeBindingImpl extends DialogSelectAnalyzeBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the array slot its view lands in; the highest slot is 8, so with the root in
     * slot 0 the array needs 9 entries, the size used below.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialogSelectAnalyze_container, 1);
        sViewsWithIds.put(R.id.dialogSelectAnalyze_radioGroup, 2);
        sViewsWithIds.put(R.id.dialogSelectAnalyze_cbAll, 3);
        sViewsWithIds.put(R.id.dialogSelectAnalyze_cbApp, 4);
        sViewsWithIds.put(R.id.dialogSelectAnalyze_cbDocument, 5);
        sViewsWithIds.put(R.id.dialogSelectAnalyze_cbPhoto, 6);
        sViewsWithIds.put(R.id.dialogSelectAnalyze_cbVideo, 7);
        sViewsWithIds.put(R.id.dialogSelectAnalyze_cbMusic, 8);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSelectAnalyzeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogSelectAnalyzeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, which differs from the table
        // order: cbMusic is the fourth argument but takes slot 8, while cbPhoto and cbVideo take
        // slots 6 and 7.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            );
        // Slot 0 is the layout root, kept here because no parent field holds it; clearing its tag
        // drops the marker the lookup used to find it.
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
        synchronized(this) {
            // Nothing is written to the views here, because the layout binds no expressions;
            // clearing the flag is the only effect, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always reports no change, which agrees with the local field count of 0 passed to
        // the parent constructor.
        return false;
    }
}
