/*
 * Binds the text editor screen layout to typed view fields without any binding variables. The
 * static table maps ten view ids to slots 2 to 11 of the array that mapBindings fills, and the
 * constructor casts each slot into the parent class's fields. Slot 0 holds the root RelativeLayout
 * and slot 1 a FrameLayout, and neither has an entry in the table. The dirty-flag methods only
 * track whether a rebind is pending; executeBindings clears the flag and pushes no values to any
 * view.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class TextEditorScreenBindingImpl extends TextEditorScreenBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textEditor_headerView, 2);
        sViewsWithIds.put(R.id.textEditor_searchView, 3);
        sViewsWithIds.put(R.id.textEditSearchView_control, 4);
        sViewsWithIds.put(R.id.textEditor_imPrev, 5);
        sViewsWithIds.put(R.id.textEditor_imNext, 6);
        sViewsWithIds.put(R.id.textEditor_imCloseSearch, 7);
        sViewsWithIds.put(R.id.textEditor_searchBox, 8);
        sViewsWithIds.put(R.id.textEditor_scrollView, 9);
        sViewsWithIds.put(R.id.textEditor_edt, 10);
        sViewsWithIds.put(R.id.textEditor_loadingContainer, 11);
    }

    public TextEditorScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 12 covers slots 0 to 11: the root, the frame container and the ten ids listed
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TextEditorScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.welnoren.file.explorer.manager.base.header.BaseHeaderView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Resets the tags on the frame container and the root container to null once mapBindings
        // has collected the views.
        this.frameContainer.setTag(null);
        this.relativeContainer.setTag(null);
        setRootTag(root);
        // Marks a bind as pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this class uses; any nonzero value means a rebind is
                // still due.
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
