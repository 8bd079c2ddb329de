/*
 * Wires an inflated LinearLayout app row to its six child views. The id table gives each child a
 * slot, mapBindings gathers them, and the constructor reorders the slots into the parent's
 * parameter list. Binding passes do nothing beyond clearing the dirty flag, since setVariable
 * stores nothing and no fields are observed.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ItemAppSelectBindingImpl extends ItemAppSelectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemSelect_im_icon, 1);
        sViewsWithIds.put(R.id.itemSelect_tv_appname, 2);
        sViewsWithIds.put(R.id.itemSelect_tv_timeUse, 3);
        sViewsWithIds.put(R.id.itemSelect_tv_totalTimeUse, 4);
        // The checkbox and switch take slots 5 and 6 after the four display views; with the root
        // at slot 0 the array needs 7 entries.
        sViewsWithIds.put(R.id.itemSelect_cb_select, 5);
        sViewsWithIds.put(R.id.itemSelect_sw_select, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemAppSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 here must equal the highest slot plus one, or the lookup of slot 6 falls outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    public ItemAppSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes selectCheckBox, slot 1 icon, slot 6 selectSwitch, then slots 2, 3 and 4
        // go to name, time used and total time.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flag with 1 and asks for the first binding pass.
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
        // Any variable is accepted and dropped; true is always returned.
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
            // Clearing the flag ends the pass; views keep whatever values callers set on them
            // directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
