/*
 * Concrete binding for the recent-files item layout. The constructor has mapBindings fill a
 * seven-slot array, passes the six children to the parent class in its constructor order, and
 * keeps the root ConstraintLayout. Because nothing is bound, the dirty flag only marks a pending
 * rebind: invalidateAll sets it and schedules one, hasPendingBindings reads it, and
 * executeBindings clears it without updating views.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeItemRecentListBindingImpl extends HomeItemRecentListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeItemRecent_top, 1);
        sViewsWithIds.put(R.id.homeItemRecent_tvTitle, 2);
        sViewsWithIds.put(R.id.homeItemRecent_tvNumber, 3);
        sViewsWithIds.put(R.id.homeItemRecent_icon, 4);
        sViewsWithIds.put(R.id.homeItemRecent_rcv, 5);
        // Ids map to slots 1 to 6 in layout order; slot 0 is the root, which mapBindings locates
        // without an entry here.
        sViewsWithIds.put(R.id.homeItemRecent_btnMore, 6);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Begins at -1 so the binding is pending from the moment it is created.
     */
    public long dirtyFlags = -1;

    public HomeItemRecentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public HomeItemRecentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants the button first, so the slots are passed out of order: btnMore is slot
        // 6, icon 4, recyclerView 5, topLayout 1, numberText 3 and titleText 2.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
