/*
 * Concrete binding for the recent-items layout. mapBindings fills a 2-slot array with the root at
 * 0 and homeRecentView_container at 1. The constructor casts slot 1 to CommonRecentView for the
 * parent's field and keeps the root here. There are no expressions, so a rebind only clears the
 * dirty flag that invalidateAll sets.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.widget.recent.CommonRecentView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeRecentLayoutBindingImpl extends HomeRecentLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor casts slot 1 to CommonRecentView, so the view with this id must be of
        // that type or the cast fails.
        sViewsWithIds.put(R.id.homeRecentView_container, 1);
    }
    /**
     * Root layout, held here because the parent class has no field for it.
     */
    public final ConstraintLayout mboundView0;

    public HomeRecentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HomeRecentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonRecentView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag on the root, and setRootTag stores this binding there so
        // DataBindingUtil.getBinding can return it for that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Done under the lock so that hasPendingBindings and executeBindings read a consistent
        // value.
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
        // Any id and value are accepted and not stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever requests a rebind.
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
