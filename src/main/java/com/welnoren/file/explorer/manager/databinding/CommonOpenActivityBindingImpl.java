/*
 * Concrete binding for the open screen. mapBindings spreads the tree over sixteen slots: fifteen
 * views found by the ids in the static block, plus the tagged root in slot 0. The constructor
 * hands these to the base in its parameter order. The layout has no variables, includes or
 * observed fields, so the single dirty bit only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class CommonOpenActivityBindingImpl extends CommonOpenActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes, and only the root is found by its tag.
        sIncludes = null;
        // Slots 1 to 5 hold the first permission panel, 6 to 11 the second panel, 12 to 14 the
        // splash view and its image and title, and 15 the frame container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashFirstPermission_container, 1);
        sViewsWithIds.put(R.id.splashFirstPermission_img, 2);
        sViewsWithIds.put(R.id.splashFirstPermission_tv_title, 3);
        sViewsWithIds.put(R.id.splashFirstPermission_tvDes, 4);
        sViewsWithIds.put(R.id.splashFirstPermission_btnAllow, 5);
        sViewsWithIds.put(R.id.splashSecondPermission_container, 6);
        sViewsWithIds.put(R.id.splashSecondPermission_img, 7);
        sViewsWithIds.put(R.id.splashSecondPermission_tv_title, 8);
        sViewsWithIds.put(R.id.splashSecondPermission_tvDes, 9);
        sViewsWithIds.put(R.id.splashSecondPermission_tvDetail, 10);
        sViewsWithIds.put(R.id.splashSecondPermission_btnAllow, 11);
        sViewsWithIds.put(R.id.commonOpenSplash_splashView, 12);
        sViewsWithIds.put(R.id.splash_imgSplash, 13);
        sViewsWithIds.put(R.id.splash_tv_title, 14);
        sViewsWithIds.put(R.id.commonOpenFrameLayoutContainer, 15);
    }

    public CommonOpenActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indexes 0 to 15. The count must cover every slot index read in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public CommonOpenActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the remapping: slot 15, the frame container, becomes the first argument and
        // slot 0 the second, because the base constructor orders views by name.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the root tag that was used to find slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones initial value and is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no views are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
