/*
 * Concrete binding for the image item layout, with no variables or observable fields. The
 * root-only constructor fills a five-slot array with mapBindings, and the array constructor casts
 * each slot and passes it to the parent. The card root is slot 0 and is exposed as rootCard, so
 * this class needs no extra root field. mDirtyFlags, guarded by the instance lock, is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeDetailItemImageBindingImpl extends HomeDetailItemImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root card, so the id-found views take slots 1 to 4; for example, the check
        // action id maps to slot 4, which becomes checkActionView.
        sViewsWithIds.put(R.id.homeDetailItemImage_content, 1);
        sViewsWithIds.put(R.id.homeDetailItemImage_image, 2);
        sViewsWithIds.put(R.id.homeDetailItemImage_cbCheck, 3);
        sViewsWithIds.put(R.id.homeDetailItemImage_cbCheckAction, 4);
    }

    /**
     * All bits are set at first, so the binding reports pending work until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public HomeDetailItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4, so the count must stay at least one above the check
        // action slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeDetailItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are taken in the parent's parameter order. The check box from slot 3 comes
        // first, and the root card from slot 0 comes third.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the root tag removes the marker mapBindings used. setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.rootCard.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first executeBindings pass.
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
        boolean variableSet = true;
            // Nothing is stored, because the layout declares no variables, yet every id is
            // reported as set.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }
}
