/*
 * Concrete binding for activity_edt_new, whose layout has views but no variables or expressions.
 * The short constructor runs mapBindings over a 19-slot array using sViewsWithIds. The array
 * constructor then casts each slot to the matching base-class parameter, keeps slot 0 as the root
 * LinearLayout, and clears the tags used for mapping. Binding state is one dirty flag:
 * construction and invalidateAll set it and request a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under this object's lock.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ActivityEdtNewBindingImpl extends ActivityEdtNewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only slots 2 to 18 come from view ids. Slot 0 is the root and slot 1 is found by mapBindings
     * through its binding tag, which is why 19 slots are requested even though only 17 ids are
     * listed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actEditor_headerView, 2);
        sViewsWithIds.put(R.id.actEditor_verticalSearch, 3);
        sViewsWithIds.put(R.id.actEditor_im_cancel, 4);
        sViewsWithIds.put(R.id.actEditor_im_previous_item, 5);
        sViewsWithIds.put(R.id.actEditor_im_next_item, 6);
        sViewsWithIds.put(R.id.actEditor_im_replace, 7);
        sViewsWithIds.put(R.id.actEditor_im_replace_all, 8);
        sViewsWithIds.put(R.id.actEditor_text_editor, 9);
        sViewsWithIds.put(R.id.actEditor_vertical_scroll, 10);
        sViewsWithIds.put(R.id.actEditor_horizontal_scroll, 11);
        sViewsWithIds.put(R.id.actEditor_editor, 12);
        sViewsWithIds.put(R.id.actEditor_fabNext, 13);
        sViewsWithIds.put(R.id.actEditor_fabPrev, 14);
        sViewsWithIds.put(R.id.actEditor_parent_accessory_view, 15);
        sViewsWithIds.put(R.id.actEditor_accessoryView, 16);
        sViewsWithIds.put(R.id.actEditor_loadingContainer, 17);
        sViewsWithIds.put(R.id.actEditor_setting, 18);
    }
    public final LinearLayout mboundView0;
    /**
     * Initialised to -1, with all bits dirty, so the binding counts as pending until
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityEdtNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, executing a binding only resets the flag; nothing on the editor
            // views is changed.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever invalidateAll or construction has run without a later executeBindings.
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
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since 0 is passed as the local field count, so
        // field changes never trigger a rebind.
        return false;
    }

    public ActivityEdtNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in the static block. For example, actEditor_editor was
        // put at 12, so bindings[12] becomes actEditorEditor, the third parameter. A slot holding
        // a view of another class would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (com.welnoren.file.explorer.manager.feature.text_edit.util.AccessoryView) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (com.welnoren.file.explorer.manager.feature.text_edit.home.CustomEditTextEditor) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (com.welnoren.file.explorer.manager.base.header.BaseHeaderView) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[9]
            , (com.welnoren.file.explorer.manager.feature.text_edit.GoodScrollView) bindings[10]
            , (com.welnoren.file.explorer.manager.feature.text_edit.GoodScrollView) bindings[3]
            );
        // containerFrame is slot 1, located through its tag, so that tag is cleared here just as
        // the root's is below.
        this.containerFrame.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Leaves the new binding with a pending rebind request.
        invalidateAll();
    }

}
