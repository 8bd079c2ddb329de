/*
 * Binds the top home card by mapping seven id-bearing views into slots 1 to 7 and keeping the root
 * ConstraintLayout from slot 0 in mboundView0. The slots are passed to the parent constructor. The
 * layout has no variables, so the rebind cycle only sets, reads and clears a dirty flag under the
 * instance lock, starting with the constructor's invalidateAll call.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welnoren.file.explorer.manager.base.widget.CommonCardStorage;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class HomeItemCardTopBindingImpl extends HomeItemCardTopBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven ids take slots 1 to 7, and root slot 0 brings the array to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeItemCard_cardStorageContainer, 1);
        sViewsWithIds.put(R.id.homeItemCard_cardStorage, 2);
        sViewsWithIds.put(R.id.homeItemCard_vp2, 3);
        sViewsWithIds.put(R.id.homeItemCard_dotsIndicator, 4);
        sViewsWithIds.put(R.id.homeItemCard_scanViewHorizontal, 5);
        sViewsWithIds.put(R.id.homeItemCard_scanHorizontalTitle, 6);
        sViewsWithIds.put(R.id.homeItemCard_scanAction, 7);
    }
    /**
     * The root layout, held here because the parent constructor has no parameter for it.
     */
    public final ConstraintLayout mboundView0;

    public HomeItemCardTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the seven listed ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public HomeItemCardTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order. For example, viewPager takes slot 3 from homeItemCard_vp2,
        // and scanAction takes slot 7 from homeItemCard_scanAction. A cast type that does not
        // match the layout's view fails here.
        super(bindingComponent, root, 0
            , (CommonCardStorage) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (DotsIndicator) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ViewPager2) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root. setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass and marks the binding pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit in use replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers, so the read is current.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so each id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass has nothing to apply and only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
