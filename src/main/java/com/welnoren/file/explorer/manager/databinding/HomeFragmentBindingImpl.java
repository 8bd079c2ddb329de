/*
 * Maps the home_fragment views into the binding: the list by its id, and the refresh layout as the
 * root. The layout has no variables, so rebinding only sets and clears a dirty flag under the
 * instance lock. invalidateAll marks the binding pending, executeBindings clears the flag, and
 * hasPendingBindings reads it.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list has an id entry, at slot 1. The refresh layout is the root and takes slot
        // 0, which gives an array size of 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeFragment_recyclerview, 1);
    }

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 2 covers root slot 0 and list slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Drops the layout tag read during mapping. setRootTag then stores this binding on the
        // root view.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, and 1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Synchronized like the writers, so the read sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass has nothing to apply and only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
