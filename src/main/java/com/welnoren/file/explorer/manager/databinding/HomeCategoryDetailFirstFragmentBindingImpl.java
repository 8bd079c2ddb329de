/*
 * Creates the concrete binding for the category detail layout: it maps 2 slots, where slot 0 is
 * the RelativeLayout root found by tag and slot 1 is the list found by id. It passes the list up
 * to the parent, keeps the root in rootLayout, and uses the same single dirty flag cycle as
 * bindings with no variables.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeCategoryDetailFirstFragmentBindingImpl extends HomeCategoryDetailFirstFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id; slot 1 must stay below the slot count of 2 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.homeCategoryDetailFragment_recyclerview, 1);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public HomeCategoryDetailFirstFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: index 0 for the tagged root and index 1 for the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HomeCategoryDetailFirstFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is the same view passed in as root; its lookup tag is cleared before setRootTag
        // sets the binding tag.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit, so hasPendingBindings returns true until the scheduled
        // executeBindings clears it.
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Reports success for any id but stores nothing, since the binding has no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
