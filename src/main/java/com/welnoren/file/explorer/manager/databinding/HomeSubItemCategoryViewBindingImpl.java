/*
 * Binds a sub-category row whose root is a RelativeLayout holding two images and two texts. The
 * static id table gives each child a slot, mapBindings fills an array by those slots, and the
 * second constructor hands the slots to the parent in its parameter order. No variables or
 * observed fields are bound, so the dirty flag only records whether a pass is pending:
 * invalidateAll raises it and executeBindings clears it.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeSubItemCategoryViewBindingImpl extends HomeSubItemCategoryViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so the four ids take slots 1 to 4 and mapBindings is asked
        // for 5 entries.
        sViewsWithIds.put(R.id.homeItemSubCategory_imgIcon, 1);
        sViewsWithIds.put(R.id.homeItemSubCategory_imgPremium, 2);
        sViewsWithIds.put(R.id.homeItemSubCategory_tvName, 3);
        sViewsWithIds.put(R.id.homeItemSubCategory_tvData, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public HomeSubItemCategoryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    public HomeSubItemCategoryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 4 comes before
        // slot 3; renumbering the table means changing these casts too, or a cast fails at
        // runtime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run once super returns, so mDirtyFlags is all ones at this point;
        // this call narrows it to 1 and schedules the first pass.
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
        // Accepts any id and value, stores nothing, and returns true for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flag is the whole pass, after which
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
