/*
 * Concrete binding for the overlay item layout. The constructor uses mapBindings to collect the
 * root and five child views into a six-slot array, hands the five children to the parent class in
 * its constructor order, and keeps the ConstraintLayout root in rootLayout. Nothing is bound, so
 * dirtyFlags only tracks a pending rebind, which executeBindings clears without changing any view.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeItemOverplayBindingImpl extends HomeItemOverplayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 come from these ids; slot 0, the root, is left for mapBindings to fill.
        sViewsWithIds.put(R.id.homeItemOverplay_ct, 1);
        sViewsWithIds.put(R.id.homeItemOverplay_scanHorizontalTitle, 2);
        sViewsWithIds.put(R.id.homeItemOverplay_tvDes, 3);
        sViewsWithIds.put(R.id.homeItemOverplay_imv, 4);
        sViewsWithIds.put(R.id.homeItemOverplay_imvWarning, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public HomeItemOverplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public HomeItemOverplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the parent constructor: imageView gets slot 4 and warningImage
        // slot 5, while scanHorizontalTitle gets slot 2 and description slot 3, matching the ids
        // registered above.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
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
        // Queues executeBindings for a later frame instead of running it now.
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
