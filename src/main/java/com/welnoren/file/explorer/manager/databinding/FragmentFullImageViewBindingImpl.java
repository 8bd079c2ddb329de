/*
 * Connects the full-image screen's inflated layout to typed view fields without binding any data
 * variables. A static table gives each view id a slot in a sixteen-entry array. The two-argument
 * constructor fills that array through mapBindings and passes the slots to the parent constructor
 * by position. Pending work is one long of dirty flags guarded by this object's lock: construction
 * marks it dirty, and a rebind clears it. Since there are no variables, a rebind writes nothing to
 * the views.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class FragmentFullImageViewBindingImpl extends FragmentFullImageViewBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
     * slots 1 to 15, which is why mapBindings is asked for 16 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fmFullImage_ads, 1);
        sViewsWithIds.put(R.id.fullImage_headerView, 2);
        sViewsWithIds.put(R.id.fullImage_zoomImage, 3);
        sViewsWithIds.put(R.id.fullImage_viewPagerImage, 4);
        sViewsWithIds.put(R.id.fullImage_tvError, 5);
        sViewsWithIds.put(R.id.fullImage_castLoading, 6);
        sViewsWithIds.put(R.id.fullImage_circularProgressIndicator, 7);
        sViewsWithIds.put(R.id.fullImage_tvLoading, 8);
        sViewsWithIds.put(R.id.fullImage_editModeContainer, 9);
        sViewsWithIds.put(R.id.fullImage_firstContainer, 10);
        sViewsWithIds.put(R.id.fullImage_firstIcon, 11);
        sViewsWithIds.put(R.id.fullImage_firstTitle, 12);
        sViewsWithIds.put(R.id.fullImage_secondContainer, 13);
        sViewsWithIds.put(R.id.fullImage_secondIcon, 14);
        sViewsWithIds.put(R.id.fullImage_secondTitle, 15);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentFullImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentFullImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position, not by name, so this order must match the parent
        // constructor's parameters; for example, slot 6 goes in as the second view argument, and
        // reordering either list hands views to the wrong fields or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.welnoren.file.explorer.manager.base.header.BaseHeaderView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.welnoren.file.explorer.manager.base.widget.ExCustomZoomImageView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag after mapping frees it for other uses; setRootTag then attaches
        // this binding to the root view so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; any nonzero value makes hasPendingBindings report true
                // until executeBindings runs.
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
            // With no variables, a rebind has nothing to push to the views and only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
