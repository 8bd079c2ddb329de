/*
 * Concrete binding for item_header_list that declares no variables, so its binding pass has
 * nothing to write to the views. sViewsWithIds maps three view ids to slots 1–3 of the bindings
 * array, and the root takes slot 0, which is why mapBindings is asked for 4 slots. The constructor
 * casts those slots into the parent's fields, marks itself dirty and requests a rebind.
 * executeBindings then only resets mDirtyFlags to zero, after which hasPendingBindings reports
 * false.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ItemHeaderListBindingImpl extends ItemHeaderListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes the three-argument constructor reads: the
        // Space is read from 1, the icon from 2 and the title from 3.
        sViewsWithIds.put(R.id.itemHeader_spaceStart, 1);
        sViewsWithIds.put(R.id.itemHeader_icon, 2);
        sViewsWithIds.put(R.id.itemHeader_tvTitle, 3);
    }

    public ItemHeaderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHeaderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's tag before setRootTag registers this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag instead of or-ing it in, so earlier bits are replaced; any
                // nonzero value means a binding pass is pending.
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
        // Stores nothing and reports every variable id as set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
