/*
 * Binds the analysis card by mapping ten id-bearing views into slots 1 to 10 and keeping the root
 * ConstraintLayout from slot 0 in mboundView0. The slots are then passed to the parent constructor
 * in the order it expects. With no variables or observables, the rebind cycle only moves a dirty
 * flag under the instance lock. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeItemAnalyzeBindingImpl extends HomeItemAnalyzeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten ids fill slots 1 to 10, and root slot 0 makes 11 slots in all. The slot order
        // follows the layout, not the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeItemAnalyze_top, 1);
        sViewsWithIds.put(R.id.homeItemAnalyze_icon, 2);
        sViewsWithIds.put(R.id.homeItemAnalyze_tvTitle, 3);
        sViewsWithIds.put(R.id.homeItemAnalyze_tvEmpty, 4);
        sViewsWithIds.put(R.id.homeItemAnalyze_tvSize, 5);
        sViewsWithIds.put(R.id.homeItemAnalyze_listContainer, 6);
        sViewsWithIds.put(R.id.homeItemAnalyze_rcv, 7);
        sViewsWithIds.put(R.id.homeItemAnalyze_emptyContainer, 8);
        sViewsWithIds.put(R.id.homeItemAnalyze_btnMore, 9);
        sViewsWithIds.put(R.id.homeItemAnalyze_loadingContainer, 10);
    }
    /**
     * The root layout, kept here because the parent class declares no field for it.
     */
    public final ConstraintLayout mboundView0;

    public HomeItemAnalyzeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 11 is the ten listed ids plus the root slot. Adding an id at slot 11 without
        // raising this count would overrun the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HomeItemAnalyzeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots. For example, moreButton reads slot 9, which holds
        // homeItemAnalyze_btnMore, and recyclerView reads slot 7, which holds homeItemAnalyze_rcv.
        // A cast type that does not match the view in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[10]
            , (RecyclerView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the layout tag used for mapping. setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit used, and any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is accepted, reported true, and not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
