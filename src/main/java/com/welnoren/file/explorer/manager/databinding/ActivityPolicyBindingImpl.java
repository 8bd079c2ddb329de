/*
 * Concrete binding for activity_policy: the constructor collects the layout's views into a
 * seven-slot array by ID, passes them to ActivityPolicyBinding and marks the binding dirty. With
 * no variables and no expressions, executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ActivityPolicyBindingImpl extends ActivityPolicyBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * ID-to-slot table for mapBindings, with slot 0 kept for the root. For instance,
     * R.id.splashLayoutPolicy_cb is slot 4, read back as bindings[4] and cast to CheckBox for
     * checkBox.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashLayoutPolicy_imgSplash, 1);
        sViewsWithIds.put(R.id.splashLayoutPolicy_tv_title, 2);
        sViewsWithIds.put(R.id.splashLayoutPolicy_cbContainer, 3);
        sViewsWithIds.put(R.id.splashLayoutPolicy_cb, 4);
        sViewsWithIds.put(R.id.splashLayoutPolicy_tvContent, 5);
        sViewsWithIds.put(R.id.splashLayoutPolicy_startApp, 6);
    }

    /**
     * All bits are set at the start, so a newly built binding reports pending work.
     */
    public long mDirtyFlags = -1L;

    public ActivityPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots, the root plus the six IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.CheckBox) bindings[4],
                (android.widget.RelativeLayout) bindings[3], (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[2]
        );
        // Clears the root's tag, and then setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any variable id without storing it.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
