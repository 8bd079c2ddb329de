/*
 * Concrete binding for the storage-selection row; it locates its views once and evaluates no
 * expressions. mapBindings fills a 4-slot array from the inflated tree, with the root at slot 0
 * and the three ids from the static table at slots 1 to 3. The constructor casts those slots into
 * the parent's fields. The dirty flag set by invalidateAll is the only state, and a rebind just
 * clears it.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeLayoutSelectStorageItemBindingImpl extends HomeLayoutSelectStorageItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts below: tvDate is slot 3 and tvTitle is slot 2.
        sViewsWithIds.put(R.id.itemSelectStorage_icon, 1);
        sViewsWithIds.put(R.id.itemSelectStorage_tvTitle, 2);
        sViewsWithIds.put(R.id.itemSelectStorage_tvDate, 3);
    }

    public HomeLayoutSelectStorageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HomeLayoutSelectStorageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes straight into the parent's rootLayout, so no separate root field is kept.
        // dateText is passed from slot 3 before titleText from slot 2, to follow the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Removes the root's marker tag, then setRootTag records this binding on the root so
        // DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Done under the lock so that readers of the flag see the update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id and value are accepted and dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag ends the pending state until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
