/*
 * Concrete binding for activity_app_uninstall with no variables or bound expressions. Construction
 * runs mapBindings over the root with the nine-slot table, forwards slots 1 to 8 to the base
 * constructor, and keeps slot 0 as the root LinearLayout. Afterwards the dirty flag alone drives
 * the binding lifecycle: invalidateAll marks it, executeBindings resets it to zero, and
 * hasPendingBindings reads it under the same lock.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ActivityAppUninstallBindingImpl extends ActivityAppUninstallBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots follow the order of the put calls. For instance, appUninstallTvContent sits at 6 and
     * appUninstallTvClean at 8, and the array constructor reads those indices to fill the matching
     * fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appInstall_ll_title, 1);
        sViewsWithIds.put(R.id.appUninstall_icon, 2);
        sViewsWithIds.put(R.id.appUninstall_close, 3);
        sViewsWithIds.put(R.id.appInstall_im_iconApp, 4);
        sViewsWithIds.put(R.id.appInstall_tv_title, 5);
        sViewsWithIds.put(R.id.appUninstallTvContent, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
        sViewsWithIds.put(R.id.appUninstallTvClean, 8);
    }
    public final LinearLayout mboundView0;
    /**
     * -1 means every bit is dirty, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityAppUninstallBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing just clears the flag; reading and writing happen
            // under this object's lock, which keeps hasPendingBindings consistent across threads.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityAppUninstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches ActivityAppUninstallBinding's constructor, not the slot
        // order. For example, bindings[4] comes first because appInstall_im_iconApp was registered
        // at slot 4 and appInstallImIconApp is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag attaches this binding to the
        // root view for later lookup by the library.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
