/*
 * Binds the cleaner-suggestion layout with no variables and no observed fields. mapBindings
 * gathers the root and five id'd views into a six-slot array, and the constructor passes them to
 * the parent fields. A dirty flag records pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class DialogSuggestCleanerBindingImpl extends DialogSuggestCleanerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The five ids take slots 1 to 5 after the root in slot 0, which gives the array size of 6
     * passed to mapBindings below.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialogSuggestCleaner_imgExit, 1);
        sViewsWithIds.put(R.id.dialogSuggestCleaner_tvTitle, 2);
        sViewsWithIds.put(R.id.dialogSuggestCleaner_tvDes, 3);
        sViewsWithIds.put(R.id.dialogSuggestCleaner_tv_exit, 4);
        sViewsWithIds.put(R.id.dialogSuggestCleaner_tv_continue, 5);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSuggestCleanerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogSuggestCleanerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: exitImage takes slot 1,
        // continueButton slot 5 from dialogSuggestCleaner_tv_continue, description slot 3,
        // exitButton slot 4 and title slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout root, kept here because no parent field holds it; clearing its tag
        // drops the marker the lookup used.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written because the layout binds no expressions, so clearing the flag is
            // the only effect.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
