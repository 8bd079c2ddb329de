/*
 * Concrete binding for the suggest-premium dialog that maps view ids to slots in an array,
 * collects the views from the inflated tree into that array, and passes them to the abstract
 * parent's final fields. It declares no variables or observable fields, so its rebind cycle only
 * toggles a dirty flag. Construction calls invalidateAll, which sets the flag and requests a
 * rebind; executeBindings later clears the flag without touching any view. hasPendingBindings
 * reports whether that flag is still set.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class DialogSuggestPremiumBindingImpl extends DialogSuggestPremiumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is a slot index in the array that mapBindings fills. Slot 0 is the root, so these
     * ids use slots 1 to 9 and the array needs 10 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogSuggestPremium_btnClose, 1);
        sViewsWithIds.put(R.id.dialogSuggestPremium_container, 2);
        sViewsWithIds.put(R.id.dialogSuggestPremium_tvTitle1, 3);
        sViewsWithIds.put(R.id.dialogSuggestPremium_tvDes, 4);
        sViewsWithIds.put(R.id.dialogSuggestPremium_tv1, 5);
        sViewsWithIds.put(R.id.dialogSuggestPremium_tvDiscount, 6);
        sViewsWithIds.put(R.id.dialogSuggestPremium_tv3, 7);
        sViewsWithIds.put(R.id.dialogSuggestPremium_btnTrial, 8);
        sViewsWithIds.put(R.id.dialogSuggestPremium_tvOt1, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSuggestPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose id appears in
        // sViewsWithIds at its mapped slot, producing the 10-element array used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogSuggestPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must match sViewsWithIds. For example, slot 8 holds the trial
        // button id and becomes trialButton. Reordering either side binds the wrong view or fails
        // a cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root container's plain tag; setRootTag then records this binding on the root
        // so it can be recovered from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used; with no variables there is nothing finer to track.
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
        // No variables are declared, so true is returned for every id while nothing is stored.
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
            // Cleared under the same lock that invalidateAll and hasPendingBindings use. No view
            // is updated because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // Non-zero while a rebind is pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
