/*
 * Fills the power saving binding's fields from the inflated view tree and runs an empty rebind
 * cycle. mapBindings places views into a 22-slot array, using the static id table for slots 2 to
 * 21 and tags for slots 0 and 1. The second constructor casts each slot into the superclass fields
 * in parameter order. After that, invalidateAll sets a dirty flag and requests a rebind,
 * executeBindings only clears the flag, and hasPendingBindings reports whether it is still set.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class CleanerPowerSavingFragmentBindingImpl extends CleanerPowerSavingFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null, so no nested bindings are created for included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Looks up the same id names as the phone boost binding except
        // cleanerPhoneBoost_optimizeAnimBattery, so from optimizeTvTitle on each slot is one lower
        // than in that table.
        sViewsWithIds.put(R.id.cleanerPhoneBoost_ll, 2);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_imHeader, 3);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_tv_contentTop, 4);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_rollingMemory, 5);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_tvTypeOne, 6);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_tvTypeTwo, 7);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_tv_content_header, 8);
        sViewsWithIds.put(R.id.tv_select_all, 9);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_tv_totalApps, 10);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_cb_select_all, 11);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_rcvApp, 12);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_btnCleanUp, 13);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_optimizeContainer, 14);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_bg, 15);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_optimizeAnim, 16);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_optimizeTvTitle, 17);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_optimizeTvProgress, 18);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_completedView, 19);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_scanProgressView, 20);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_headerView, 21);
    }
    // -1 marks everything dirty until the first executeBindings
    public long mDirtyFlags = -1L;

    public CleanerPowerSavingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 covers slots 0 to 21, each used once by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public CleanerPowerSavingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes mainLayout and slot 15 gradientView, and slots 18 and 17 go to
        // progressText and titleText in that order, matching the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.welnoren.file.explorer.manager.feature.views.ChangeColorGradientView) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (com.welnoren.file.explorer.manager.feature.views.CompletedView) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.welnoren.file.explorer.manager.base.header.BaseHeaderView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.welnoren.file.explorer.manager.feature.views.ScanProgressView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags of the two views that mapBindings located by tag.
        this.frameLayout.setTag(null);
        this.mainLayout.setTag(null);
        // Registers this binding on the root view so later lookups reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending until executeBindings runs.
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
            // Returns true for any id and keeps nothing, as the class has no variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag only; no view is written during the rebind.
            mDirtyFlags = 0;
        }
    }
}
