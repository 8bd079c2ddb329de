/*
 * Concrete binding for item_open_file_app, which declares no variables, so a binding pass changes
 * no view. The root takes slot 0, and sViewsWithIds puts the image in slot 1 and the title in slot
 * 2, which gives the size 3 passed to mapBindings. The constructor reads those slots, registers
 * itself on the root, sets a dirty bit and requests a rebind. executeBindings then clears the
 * flags, so hasPendingBindings turns false.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ItemOpenFileAppBindingImpl extends ItemOpenFileAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes read in the three-argument constructor:
        // bindings[1] for the image and bindings[2] for the title.
        sViewsWithIds.put(R.id.itemOpenFileApp_image, 1);
        sViewsWithIds.put(R.id.itemOpenFileApp_tvTitle, 2);
    }

    public ItemOpenFileAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemOpenFileAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with a single bit; hasPendingBindings treats any
                // nonzero value as pending.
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
        // Keeps no variable and answers true for every id.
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
            // No expressions exist in this layout, so clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
