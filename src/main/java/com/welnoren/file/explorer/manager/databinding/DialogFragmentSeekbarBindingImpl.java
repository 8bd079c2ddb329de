/*
 * Concrete binding for the number-picker dialog: it maps the layout's child ids to slots of a view
 * array and casts the slots into the fields declared by its parent. Pending work is tracked with a
 * single dirty-flag word. There are no bound variables or observed fields, so a rebind only clears
 * the flag.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class DialogFragmentSeekbarBindingImpl extends DialogFragmentSeekbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Child view ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids map to slots 1 to 4, which matches the array size of 5
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogSeekbar_tvTitle, 1);
        sViewsWithIds.put(R.id.dialogSeekbar_input, 2);
        sViewsWithIds.put(R.id.dialogSeekbar_cancel, 3);
        sViewsWithIds.put(R.id.dialogSeekbar_confirm, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentSeekbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogFragmentSeekbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order: cancel is slot 3,
        // confirm is slot 4, input is slot 2 and title is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.NumberPicker) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Nothing is stored, and success is reported for every variable id.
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
            // Clearing the word under the lock is the entire rebind. Field initializers run after
            // the parent constructor, so the flag starts as all ones, and the constructor's
            // invalidateAll then narrows it to 1. Any non-zero value counts as pending until this
            // sets 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
