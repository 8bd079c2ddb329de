/*
 * Concrete binding for activity_app_install, a layout with views but no variables or expressions.
 * The short constructor has mapBindings walk the root's tree into a nine-slot array keyed by
 * sViewsWithIds. The array constructor then casts each slot into the base class's fields.
 * mDirtyFlags records whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ActivityAppInstallBindingImpl extends ActivityAppInstallBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is reserved for the root,
     * so the eight ids occupy slots 1 to 8 and mapBindings is asked for 9 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appInstall_ll_title, 1);
        sViewsWithIds.put(R.id.appInstall__icon, 2);
        sViewsWithIds.put(R.id.appInstall_close, 3);
        sViewsWithIds.put(R.id.appInstall_im_iconApp, 4);
        sViewsWithIds.put(R.id.appInstall_tv_title, 5);
        sViewsWithIds.put(R.id.appInstall_tv_detekt, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
        sViewsWithIds.put(R.id.appInstall_tv_clean, 8);
    }
    public final LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so a new binding reports pending work until executeBindings
     * first runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityAppInstallBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only marks the binding clean.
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

    public ActivityAppInstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the constructor parameter of the view registered at that index.
        // appInstall_close was put at slot 3 above, so bindings[3] becomes appInstallClose;
        // changing an index in the static block requires the same change here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared now that mapBindings has located it, and setRootTag then
        // stores this binding on the root view so the library can recover it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so a pending rebind exists right after
        // construction.
        invalidateAll();
    }

}
