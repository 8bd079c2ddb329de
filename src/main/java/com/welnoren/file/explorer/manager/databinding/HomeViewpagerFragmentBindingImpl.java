/*
 * Builds the home pager binding from an inflated ConstraintLayout root. The static table assigns
 * the banner, pager, bottom bar and mask their slots, mapBindings collects the views into an
 * array, and the constructor passes them to the parent's final fields. With no variables bound,
 * invalidateAll, hasPendingBindings and executeBindings only raise, test and clear one dirty flag.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeViewpagerFragmentBindingImpl extends HomeViewpagerFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homeViewpager_banner, 1);
        // Slots are banner 1, viewPager 2, bottomBar 3, mask 4; the root takes slot 0, which is
        // why mapBindings gets 5.
        sViewsWithIds.put(R.id.homeViewpager_viewPager, 2);
        sViewsWithIds.put(R.id.homeViewpager_bottomBar, 3);
        sViewsWithIds.put(R.id.homeViewpager_maskBottomBar, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeViewpagerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    public HomeViewpagerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects banner, bottomBar, mask, viewPager, so the slots are read as 1, 3, 4,
        // 2; if the table and these casts drift apart a field gets the wrong view or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer; this resets it to 1 and
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending; 1 is the only bit this class sets.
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
        // Every variable id is accepted and ignored; true is returned regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the count passed up is 0).
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view properties are set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
