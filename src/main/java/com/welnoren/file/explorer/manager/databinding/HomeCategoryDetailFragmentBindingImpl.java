/*
 * Concrete binding for the category detail layout, which declares no variables and no observable
 * fields. The root-only constructor walks the inflated tree with mapBindings to fill a six-slot
 * array, and the array constructor casts each slot to its view type and passes the views to the
 * parent. Dirty state lives in mDirtyFlags under the instance lock: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeCategoryDetailFragmentBindingImpl extends HomeCategoryDetailFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to array slots. Slot 0 is the root and slot 1 is the frame container, so
        // the id-found views start at 2. For example, the tab layout id maps to slot 3, and the
        // constructor casts slot 3 to TabLayout for the tabLayout field.
        sViewsWithIds.put(R.id.categoryDetail_cardView, 2);
        sViewsWithIds.put(R.id.categoryDetail_tabLayout, 3);
        sViewsWithIds.put(R.id.categoryDetail_tabLayoutDisableClick, 4);
        sViewsWithIds.put(R.id.categoryDetail_viewPager, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll, which narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public HomeCategoryDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must match the highest slot index plus one; a smaller count would leave no room
        // for the view-pager slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HomeCategoryDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clearing the tags on the frame container and root removes the markers mapBindings used
        // to find these views. setRootTag then stores this binding on the root, so DataBindingUtil
        // can look it up from the view.
        this.frameContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once so one executeBindings pass runs on the next frame.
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
            // This layout has no variables, so nothing is stored, yet the method reports every
            // variable id as set.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag, because with no variables there is no view to update;
            // after this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }
}
