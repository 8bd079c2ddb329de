/*
 * Binds the splash layout by resolving its views once into the fields declared by
 * ActivitySplashBinding. A static table maps fourteen view ids to slots 1 through 14, mapBindings
 * fills a 15-slot array, and the array constructor passes each slot to the superclass before
 * marking the binding dirty. The remaining methods only track and clear mDirtyFlags, because the
 * layout has no variables or expressions.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created during mapping.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is left for the root view, which mapBindings places there itself.
        sViewsWithIds.put(R.id.splash_splashView, 1);
        sViewsWithIds.put(R.id.splash_imgSplash, 2);
        sViewsWithIds.put(R.id.splashFirstPermission_container, 3);
        sViewsWithIds.put(R.id.splashFirstPermission_img, 4);
        sViewsWithIds.put(R.id.splashFirstPermission_tv_title, 5);
        sViewsWithIds.put(R.id.splashFirstPermission_tvDes, 6);
        sViewsWithIds.put(R.id.actSplash_tvPolicy, 7);
        sViewsWithIds.put(R.id.splashFirstPermission_btnAllow, 8);
        sViewsWithIds.put(R.id.splashSecondPermission_container, 9);
        sViewsWithIds.put(R.id.splashSecondPermission_img, 10);
        sViewsWithIds.put(R.id.splashSecondPermission_tv_title, 11);
        sViewsWithIds.put(R.id.splashSecondPermission_tvDes, 12);
        sViewsWithIds.put(R.id.splashSecondPermission_tvDetail, 13);
        sViewsWithIds.put(R.id.splashSecondPermission_btnAllow, 14);
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14, so every mapped view has room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass parameters. For example, bindings[0], the
        // RelativeLayout root, is the eighth argument and becomes splashRootView, and bindings[1]
        // from splash_splashView is the last. A view of a different type than its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // splashRootView is the root, so this removes the layout tag used during mapping;
        // setRootTag then records this binding on the root.
        this.splashRootView.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to one bit and schedules a rebind, leaving
        // hasPendingBindings true until executeBindings clears it.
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
        // No variables exist, so every id reports success without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means nothing observed can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the entire rebind, since there are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
