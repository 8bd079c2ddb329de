/*
 * Concrete binding for the grid cell layout; it locates its views once and evaluates no
 * expressions. The static table gives view ids slots 1 through 11, and mapBindings fills a 12-slot
 * array from the inflated tree with the root at slot 0. The constructor casts each slot into the
 * parent's fields and keeps the root in a field of its own. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag under the object lock, and a rebind only clears that flag.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.widget.CustomEllipsizeTextView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeLayoutDetailItemGridBindingImpl extends HomeLayoutDetailItemGridBinding {

    /**
     * There are no included layouts to expand.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the casts in the constructor. For example,
        // itemHomeDetailGrid_iconFavorite is slot 11 and becomes favoriteIcon, while
        // itemHomeDetailGrid_image is slot 4 and becomes imageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemHomeDetailGrid_containerView, 1);
        sViewsWithIds.put(R.id.itemHomeDetailGrid_content, 2);
        sViewsWithIds.put(R.id.itemHomeDetailGrid_icon, 3);
        sViewsWithIds.put(R.id.itemHomeDetailGrid_image, 4);
        sViewsWithIds.put(R.id.itemHomeDetailGrid_tvTime, 5);
        sViewsWithIds.put(R.id.itemHomeDetailGrid_clTitle, 6);
        sViewsWithIds.put(R.id.itemHomeDetailGrid_tvTitle, 7);
        sViewsWithIds.put(R.id.itemHomeDetailGrid_tvNumber, 8);
        sViewsWithIds.put(R.id.itemHomeDetailGrid_cbCheck, 9);
        sViewsWithIds.put(R.id.itemHomeDetailGrid_cbCheckAction, 10);
        sViewsWithIds.put(R.id.itemHomeDetailGrid_iconFavorite, 11);
    }
    /**
     * Root of the cell, held here because the parent class has no field for it.
     */
    public final ConstraintLayout mboundView0;

    public HomeLayoutDetailItemGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public HomeLayoutDetailItemGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: checkBox comes first,
        // from slot 9, and titleText last, from slot 7.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[9]
            , (View) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (CustomEllipsizeTextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings matched. setRootTag then
        // stores this binding on the root, so DataBindingUtil.getBinding can find it from that
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so the library schedules executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write in step with the read in hasPendingBindings and the reset in
        // executeBindings.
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
        // Returns true for any id and value and keeps nothing, because this class has no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all a rebind does. hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
