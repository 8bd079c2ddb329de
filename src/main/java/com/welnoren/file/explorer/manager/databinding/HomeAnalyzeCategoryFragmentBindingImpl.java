/*
 * Builds the concrete binding for the analyze-category layout. It makes one walk over the inflated
 * tree to collect 25 views into an array, casts each slot, and hands the views to the abstract
 * parent. The binding has no variables and no observed fields, so the rebinding cycle only sets
 * and clears a dirty flag under the instance lock. Slot numbers come from the static id table,
 * except slots 0 and 1, whose views are found by their binding tags.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeAnalyzeCategoryFragmentBindingImpl extends HomeAnalyzeCategoryFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array; for example, nativeAds goes to slot
        // 2. Ids run to slot 24, which must stay below the slot count given to mapBindings.
        sViewsWithIds.put(R.id.homeAnalyzeCategory_nativeAds, 2);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_scrollView, 3);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_selectAnalyzeContainer, 4);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_selectAnalyzeTitle, 5);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_imgSelect, 6);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_tvHeader, 7);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_circleView, 8);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_tvPercent, 9);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_tvPercentUnit, 10);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_dataContainer, 11);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_tvDataTitle, 12);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_tvDataData, 13);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_tvDataUnit, 14);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_countContainer, 15);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_tvCountTitle, 16);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_tvCountData, 17);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_allFile, 18);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_duplicateFile, 19);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_bannerPremium, 20);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_bannerPremiumImg, 21);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_bannerPremiumBtnGoPremium, 22);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_largeFile, 23);
        sViewsWithIds.put(R.id.homeAnalyzeCategory_redundantFile, 24);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public HomeAnalyzeCategoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the array size, one more than the highest slot, 24. A new view needs both a table
        // entry and a larger count, because the array only has this many slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public HomeAnalyzeCategoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the parent constructor's parameter order. Slot 18, from the allFile
        // id, becomes allFileItem, and slot 0, the tagged root, becomes swipeRefresh. If the view
        // in a slot has another type, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (com.welnoren.file.explorer.manager.base.widget.CommonCircleProgress) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView) bindings[23]
            , (android.view.View) bindings[2]
            , (com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that were used to find the tagged views. setRootTag then marks the root
        // with this binding, so the tree can be traced back to it.
        this.swipeRefresh.setTag(null);
        // rootLayout is the tagged view at slot 1 and is kept only in this subclass, not in the
        // abstract parent.
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is only one dirty flag; any nonzero value makes
                // hasPendingBindings return true.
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
        // Holds no variables, so it reports every id as set and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so a change never calls for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only clears the flag,
            // under the same lock used elsewhere.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
