/*
 * Concrete binding for layout_native_ads. The view constructor maps the tree into a two-slot
 * array, with slot 0 the FrameLayout root and slot 1 the base_nativeAds view; the array
 * constructor then passes slot 1 to the base class and keeps slot 0. mDirtyFlags holds the
 * pending-rebind state that invalidateAll, hasPendingBindings and executeBindings share, each
 * guarded by synchronizing on this.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class LayoutNativeAdsBindingImpl extends LayoutNativeAdsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the id at array index 1, which leaves index 0 for the root; that is why mapBindings
        // is asked for 2 slots.
        sViewsWithIds.put(R.id.base_nativeAds, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public long mDirtyFlags = -1;

    public LayoutNativeAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutNativeAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero local fields, so nothing is observed and no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag. No expressions are evaluated, so running a rebind leaves
            // every view unchanged.
            mDirtyFlags = 0;
        }
    }
}
