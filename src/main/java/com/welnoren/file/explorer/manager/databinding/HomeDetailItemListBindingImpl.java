/*
 * Concrete binding for the list item layout, with no variables or observable fields. The root-only
 * constructor fills a six-slot array with mapBindings, and the array constructor casts each slot
 * to its type and passes it to the parent in parameter order. The root layout is slot 0 and is
 * exposed as rootLayout, so this class needs no extra root field. mDirtyFlags, under the instance
 * lock, is set by invalidateAll and cleared by executeBindings.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeDetailItemListBindingImpl extends HomeDetailItemListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root layout, so the ids take slots 1 to 5. For example, the title id maps
        // to slot 2 and the date id to slot 3, and the constructor passes slot 3 before slot 2
        // because the parent lists dateText before titleText.
        sViewsWithIds.put(R.id.itemHomeDetail_icon, 1);
        sViewsWithIds.put(R.id.itemHomeDetail_tvTitle, 2);
        sViewsWithIds.put(R.id.itemHomeDetail_tvDate, 3);
        sViewsWithIds.put(R.id.itemHomeDetail_cbCheck, 4);
        sViewsWithIds.put(R.id.itemHomeDetail_cbCheckAction, 5);
    }

    /**
     * All bits are set at first, so the binding counts as pending until the first executeBindings
     * pass.
     */
    public long mDirtyFlags = -1L;

    public HomeDetailItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5; the check action view at slot 5 needs a count of at
        // least 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HomeDetailItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every argument is matched by position, so swapping the two TextView slots would compile
        // but put the date in titleText.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the root tag removes the marker mapBindings used. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so nothing is stored, but every id is still reported as
            // set.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, so hasPendingBindings becomes false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind.
        return false;
    }
}
