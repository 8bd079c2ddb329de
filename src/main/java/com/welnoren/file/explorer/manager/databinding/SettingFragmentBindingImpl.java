/*
 * Data-binding implementation for the settings layout: mapBindings gathers ten views into an array
 * by slot, and the second constructor passes nine of them to SettingFragmentBinding. It keeps the
 * root NestedScrollView from slot 0 in its own field. No variables exist, so the dirty-flag
 * methods only record whether the first, empty binding pass is still due.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class SettingFragmentBindingImpl extends SettingFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 9, and slot 0 is left for the root scroll view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingFm_tvRate, 1);
        sViewsWithIds.put(R.id.settingFm_tvChangeLanguage, 2);
        sViewsWithIds.put(R.id.settingFm_swHideFile, 3);
        sViewsWithIds.put(R.id.settingFm_swNotify, 4);
        sViewsWithIds.put(R.id.settingFm_installNotify, 5);
        sViewsWithIds.put(R.id.settingFm_uninstallNotify, 6);
        sViewsWithIds.put(R.id.settingFm_suggestionNotifyClean, 7);
        sViewsWithIds.put(R.id.settingFm_suggestionNotifyBattery, 8);
        sViewsWithIds.put(R.id.settingFm_swAutoOpenApp, 9);
    }
    // views
    @NonNull
    public final NestedScrollView rootScrollView;

    public SettingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers. The install switch is
        // slot 5, the battery switch slot 8, and the rate text slot 1, which comes second to last,
        // before the uninstall switch in slot 6.
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            );
        // The root NestedScrollView from slot 0 is the only view kept outside the superclass
        // fields.
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so one pass is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll or construction until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
