/*
 * Concrete binding for the grid header layout; it finds the header view and the label once and has
 * no expressions to evaluate. mapBindings fills a 3-slot array from the tree: the root at 0,
 * titleGrid_vHeader at 1 and titleGrid_tvHeader at 2. The constructor casts those slots into the
 * parent's fields. A rebind only clears the dirty flag that invalidateAll sets.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeLayoutDetailItemGridTitleBindingImpl extends HomeLayoutDetailItemGridTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the casts below: slot 1 becomes headerView and slot 2 becomes
        // headerText.
        sViewsWithIds.put(R.id.titleGrid_vHeader, 1);
        sViewsWithIds.put(R.id.titleGrid_tvHeader, 2);
    }
    /**
     * Header root, kept here because the parent class has no field for it.
     */
    public final ConstraintLayout mboundView0;

    public HomeLayoutDetailItemGridTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomeLayoutDetailItemGridTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The label is passed first, from slot 2, because the parent constructor lists headerText
        // before headerView.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's marker tag, and setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so that hasPendingBindings and executeBindings see a consistent flag.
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
        // Takes any id and value without keeping them.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag to 0 ends the pending state until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
