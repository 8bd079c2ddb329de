/*
 * Binds the cast-device selection layout with no variables and no observed fields. mapBindings
 * collects the root and six id'd views into a seven-slot array, and the constructor hands them to
 * the parent fields. A single dirty flag records pending work: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class DialogSelectCastDeviceBindingImpl extends DialogSelectCastDeviceBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the six ids take slots 1 to 6, which gives the array size of 7 passed
     * to mapBindings below.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialogCreateZip_container, 1);
        sViewsWithIds.put(R.id.dialogSelectDevice_tvTitle, 2);
        sViewsWithIds.put(R.id.dialogSelectDevice_rcv, 3);
        sViewsWithIds.put(R.id.dialogSelectDevice_findDeviceContainer, 4);
        sViewsWithIds.put(R.id.dialogSelectDevice_tvNotFound, 5);
        sViewsWithIds.put(R.id.dialogSelectDevice_progressLoading, 6);
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll lowers this to 1, and the value
     * stays nonzero until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSelectCastDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogSelectCastDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: container takes slot 1,
        // findDeviceContainer slot 4, progressLoading slot 6, deviceList slot 3, notFoundText slot
        // 5 and titleText slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout root, kept here because no parent field holds it; clearing its tag
        // removes the marker the lookup left on it.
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
            // No view is touched because the layout binds no expressions, so clearing the flag is
            // the only effect.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
