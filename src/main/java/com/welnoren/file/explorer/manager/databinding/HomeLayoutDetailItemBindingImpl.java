/*
 * Concrete binding for the home_layout_detail_item row; it finds its views once and has no
 * expressions to evaluate. The static table gives view ids slots 1 through 11, mapBindings fills a
 * 12-slot array from the inflated tree with the root at slot 0, and the second constructor casts
 * each slot into the parent's fields. The dirty-flag methods keep the library's rebind cycle
 * running: invalidateAll marks work as pending and schedules a rebind. executeBindings then only
 * clears the flag, so a rebind changes no view.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class HomeLayoutDetailItemBindingImpl extends HomeLayoutDetailItemBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to expand.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot index; for example, itemHomeDetail_cbCheck maps to 10, and the
        // constructor later casts bindings[10] to the CheckBox field. Changing a number here
        // requires changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemHomeDetail_icon, 1);
        sViewsWithIds.put(R.id.itemHomeDetail_tvTitle, 2);
        sViewsWithIds.put(R.id.itemHomeDetail_iconFavorite, 3);
        sViewsWithIds.put(R.id.itemHomeDetail_tvDate, 4);
        sViewsWithIds.put(R.id.itemHomeDetail_tvFileNum, 5);
        sViewsWithIds.put(R.id.itemHomeDetail_progressContainer, 6);
        sViewsWithIds.put(R.id.itemHomeDetail_linearProgressIndicator, 7);
        sViewsWithIds.put(R.id.itemHomeDetail_tvPercent, 8);
        sViewsWithIds.put(R.id.itemHomeDetail_icCompress, 9);
        sViewsWithIds.put(R.id.itemHomeDetail_cbCheck, 10);
        sViewsWithIds.put(R.id.itemHomeDetail_cbCheckAction, 11);
    }

    public HomeLayoutDetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 12 covers slots 0 through 11: the root at 0 plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public HomeLayoutDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The arguments follow
        // the parent constructor's order, not slot order: titleText comes last, from slot 2, and
        // dateText from slot 4.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[10]
            , (View) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearProgressIndicator) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        // Clears the marker tag that mapBindings matched on the root. setRootTag then records this
        // binding on the root, so DataBindingUtil.getBinding can find it from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding as pending straight away, so the library schedules one executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this keeps the flag write consistent with the reads in hasPendingBindings
        // and the reset in executeBindings.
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
        // Accepts any variable id and value without storing either; this class has no variable
        // fields.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags to 0 is the only work done. After it, hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
