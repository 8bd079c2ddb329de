/*
 * Concrete binding for the add-cloud-drive dialog. mapBindings fills a nine-slot array, with the
 * root at 0 and the eight id-listed views at 1 to 8. The constructor hands those slots to the
 * superclass in its parameter order, keeps the root ConstraintLayout, tags it and schedules a
 * first rebind. No variables exist, so the remaining methods only track and clear dirtyFlags.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class DialogAddCloudDriveBindingImpl extends DialogAddCloudDriveBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes read in the constructor. For example, the
        // drop-box container is slot 7, so it is read as bindings[7] and passed as the second view
        // argument.
        sViewsWithIds.put(R.id.dialogAdCloudDrive_tvTitle, 1);
        sViewsWithIds.put(R.id.dialogAdCloudDrive_close, 2);
        sViewsWithIds.put(R.id.dialogAdCloudDrive_googleDrive, 3);
        sViewsWithIds.put(R.id.dialogAdCloudDrive_icDrive, 4);
        sViewsWithIds.put(R.id.dialogAdCloudDrive_oneDrive, 5);
        sViewsWithIds.put(R.id.dialogAdCloudDrive_icOneDrive, 6);
        sViewsWithIds.put(R.id.dialogAdCloudDrive_dropBox, 7);
        sViewsWithIds.put(R.id.dialogAdCloudDrive_icDropBox, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public DialogAddCloudDriveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DialogAddCloudDriveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass: closeButton 2, dropBoxContainer 7,
        // googleDriveContainer 3, googleDriveIcon 4, dropBoxIcon 8, oneDriveIcon 6,
        // oneDriveContainer 5, titleText 1.
        super(bindingComponent, root, 0, ((android.widget.ImageView) bindings[2]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[7]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[3]), ((android.widget.ImageView) bindings[4]), ((android.widget.ImageView) bindings[8]), ((android.widget.ImageView) bindings[6]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5]), ((android.widget.TextView) bindings[1]));
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then replaces it with this binding through setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is bound, and executeBindings resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
