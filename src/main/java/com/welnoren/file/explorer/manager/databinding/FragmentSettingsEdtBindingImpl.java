/*
 * Concrete binding for fragment_settings_edt. The constructor finds a ScrollView root and eighteen
 * views by id, passes the eighteen to the base constructor in its parameter order, tags the root
 * and schedules one pass. No variables or observed fields exist, so executeBindings only clears
 * the pending flag and never changes a view.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class FragmentSettingsEdtBindingImpl extends FragmentSettingsEdtBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The number paired with each id is that view's slot in the bindings array. For example,
        // switch_line_numbers goes to slot 2, which the constructor passes as lineNumbersSwitch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_buttons, 1);
        sViewsWithIds.put(R.id.switch_line_numbers, 2);
        sViewsWithIds.put(R.id.switch_syntax, 3);
        sViewsWithIds.put(R.id.switch_wrap_content, 4);
        sViewsWithIds.put(R.id.switch_monospace, 5);
        sViewsWithIds.put(R.id.switch_read_only, 6);
        sViewsWithIds.put(R.id.drawer_button_font_size, 7);
        sViewsWithIds.put(R.id.drawer_button_extra_options, 8);
        sViewsWithIds.put(R.id.other_options, 9);
        sViewsWithIds.put(R.id.drawer_button_theme, 10);
        sViewsWithIds.put(R.id.switch_accessory_view, 11);
        sViewsWithIds.put(R.id.switch_storage_access_framework, 12);
        sViewsWithIds.put(R.id.switch_auto_save, 13);
        sViewsWithIds.put(R.id.drawer_button_encoding, 14);
        sViewsWithIds.put(R.id.switch_ignore_backbutton, 15);
        sViewsWithIds.put(R.id.switch_page_system, 16);
        sViewsWithIds.put(R.id.switch_send_error_reports, 17);
        sViewsWithIds.put(R.id.dialogSettingEdt_confirm, 18);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentSettingsEdtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen entries: the ScrollView root at index 0 and the eighteen ids above at 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentSettingsEdtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of table order to match the base parameters. bindings[18], the
        // dialogSettingEdt_confirm view, becomes confirmButton, and bindings[2] becomes
        // lineNumbersSwitch. A slot holding a view of another type would throw ClassCastException
        // here during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        // The root is not a base field, so this class keeps it itself and clears its binding tag
        // before setRootTag stores the binding on root.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1, leaving exactly one pass pending.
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
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data here, so a pass consists only of resetting the flags under the
        // lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
