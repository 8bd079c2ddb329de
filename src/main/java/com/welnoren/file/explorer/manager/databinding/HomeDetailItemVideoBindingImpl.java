/*
 * Builds the video item binding by walking the inflated view tree once and placing each view
 * listed in sViewsWithIds into its numbered slot. Those slots are then passed to the parent
 * constructor. The layout declares no variables or observables, so the rebind cycle only moves
 * mDirtyFlags. invalidateAll sets the flag, executeBindings clears it, and hasPendingBindings
 * reports whether it is set. All three touch the flag under the instance lock. The flag starts
 * with every bit set and is narrowed to 1 by the constructor's invalidateAll call.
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

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeDetailItemVideoBindingImpl extends HomeDetailItemVideoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and slot 0 is kept for the root view.
        // Seven ids therefore need an array of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemHomeDetailVideo_icon, 1);
        sViewsWithIds.put(R.id.homeDetailItemImage_image, 2);
        sViewsWithIds.put(R.id.itemHomeDetailVideo_tvTime, 3);
        sViewsWithIds.put(R.id.itemHomeDetailVideo_tvTitle, 4);
        sViewsWithIds.put(R.id.item_home_detail_video_tv_data, 5);
        sViewsWithIds.put(R.id.itemHomeDetailVideo_cbCheck, 6);
        sViewsWithIds.put(R.id.itemHomeDetailVideo_cbCheckAction, 7);
    }

    public HomeDetailItemVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the seven listed slots plus root slot 0. Adding an id at slot 8 without
        // raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public HomeDetailItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its view by slot: slot 2 becomes image, slot 6 checkBox, and slot 0 the
        // root ConstraintLayout. A view missing from the layout leaves its slot null.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CheckBox) bindings[6]
            , (View) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the root's plain layout tag that mapBindings read. setRootTag then records this
        // binding on the root, so a later bind on the same view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses, and any nonzero value counts as
                // pending. This replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers hold, so a concurrent invalidateAll or
            // executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is accepted, nothing is stored, and the method
        // reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable is registered and no
        // change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only clears the pending
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
