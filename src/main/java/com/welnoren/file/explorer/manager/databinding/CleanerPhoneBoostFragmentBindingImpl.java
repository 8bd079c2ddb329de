/*
 * Fills the phone boost binding's fields from the inflated layout and runs an empty rebind cycle.
 * A static table maps view ids to slots 2 to 22, mapBindings fills a 23-slot array, and the second
 * constructor casts each slot into the superclass fields in parameter order. Slot 0 is the root
 * RelativeLayout and slot 1 the FrameLayout, both located by tag instead of id. invalidateAll
 * marks the binding dirty and requests a rebind, executeBindings clears the flag without touching
 * any view, and hasPendingBindings reads that flag under the same lock.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class CleanerPhoneBoostFragmentBindingImpl extends CleanerPhoneBoostFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Set to null, so mapBindings builds no nested bindings.
        sIncludes = null;
        // Each slot number must be below 23, the array size passed in the first constructor; slots
        // 0 and 1 are absent because mapBindings finds them by tag.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.cleanerPhoneBoost_optimizeAnimBattery, 17);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_optimizeTvTitle, 18);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_optimizeTvProgress, 19);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_completedView, 20);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_scanProgressView, 21);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_headerView, 22);
    }
    // -1 marks everything dirty until the first executeBindings
    public long mDirtyFlags = -1L;

    public CleanerPhoneBoostFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 covers slots 0 to 22, and the constructor below uses each of them exactly once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public CleanerPhoneBoostFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 0 becomes mainLayout, slot 15 becomes
        // gradientView, and slot 19 becomes progressText ahead of slot 18 for titleText.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.welnoren.file.explorer.manager.feature.views.ChangeColorGradientView) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (com.welnoren.file.explorer.manager.feature.views.CompletedView) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.welnoren.file.explorer.manager.base.header.BaseHeaderView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.welnoren.file.explorer.manager.feature.views.ScanProgressView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags from the two views that mapBindings found by tag rather than by
        // id.
        this.frameLayout.setTag(null);
        this.mainLayout.setTag(null);
        // Attaches this binding to the root so later lookups on the same view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
        // Returns true for any id and stores nothing; the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported and no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view properties are set here.
            mDirtyFlags = 0;
        }
    }
}
