/*
 * Concrete binding for fragment_cloud_first. A static table maps 18 view ids to slots 2 to 19, and
 * mapBindings fills a 20-slot array from the root. The three-argument constructor casts the slots
 * into the abstract parent's constructor, clears the tags on the root and on the content frame,
 * and marks the binding dirty. mDirtyFlags, guarded by synchronized(this), links invalidateAll,
 * hasPendingBindings and executeBindings. There are no variables, so executeBindings has nothing
 * to write to the views.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class FragmentCloudFirstBindingImpl extends FragmentCloudFirstBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so pending work is reported from construction on; only 0x1 and 0
     * are written after that.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no entry here. It belongs to contentFrame, which mapBindings places without
        // an id key, and slot 0 is the root.
        sViewsWithIds.put(R.id.fmCloudFirst_loginContainer, 2);
        sViewsWithIds.put(R.id.fmCloudFirst_igmTop, 3);
        sViewsWithIds.put(R.id.fmCloudFirst_tvDes, 4);
        sViewsWithIds.put(R.id.fmCloudFirst_btnLogin, 5);
        sViewsWithIds.put(R.id.fmCloudFirst_tvLoginOther, 6);
        sViewsWithIds.put(R.id.fmCloudFirst_accountListContainer, 7);
        sViewsWithIds.put(R.id.fmCloudFirst_tvAdd, 8);
        sViewsWithIds.put(R.id.fmCloudFirst_rcvListAccount, 9);
        sViewsWithIds.put(R.id.fmCloudFirst_editModeView, 10);
        sViewsWithIds.put(R.id.fmCloudFirst_editModeViewShadow, 11);
        sViewsWithIds.put(R.id.fmCloudFirst_editModeCustomContainer, 12);
        sViewsWithIds.put(R.id.fmCloudFirst_renameContainer, 13);
        sViewsWithIds.put(R.id.fmCloudFirst_renameIcon, 14);
        sViewsWithIds.put(R.id.fmCloudFirst_renameTitle, 15);
        sViewsWithIds.put(R.id.fmCloudFirst_logOutContainer, 16);
        sViewsWithIds.put(R.id.fmCloudFirst_logOutIcon, 17);
        sViewsWithIds.put(R.id.fmCloudFirst_logOutTitle, 18);
        sViewsWithIds.put(R.id.fmCloudFirst_floatingActionButton, 19);
    }

    public FragmentCloudFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19, so the array has room for the root and for
        // every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentCloudFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. For example, the first
        // argument is slot 7, the view with id fmCloudFirst_accountListContainer, and the second
        // is slot 1, the content frame. A view of the wrong type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The content frame is the one non-root view that is mapped without an id key, so its tag
        // is cleared just like the root's once mapping is done.
        this.contentFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is set, so the first rebind never sees a partly built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Stores 0x1 rather than OR-ing it in, because that bit is the only dirty state
                // this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Asks for a rebind after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same monitor that the writers use, so a flag cleared by
            // executeBindings is seen at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, although nothing is kept, because this layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so a change never asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
