/*
 * Creates the concrete binding for the home analyze layout. The single-argument constructor walks
 * the view tree into 33 slots, and the array constructor casts each slot and passes the views up
 * in the parent's parameter order. Slots 3 to 32 come from the id table. Slots 0, 1 and 2
 * (swipeRefresh, rootLayout and adContainer) are found by their binding tags, so those tags are
 * cleared after lookup. There are no variables or observed fields, so rebinding only sets and
 * clears one dirty flag.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeAnalyzeFragmentBindingImpl extends HomeAnalyzeFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Starts at slot 3 because slots 0 to 2 are filled from tags. For example, the junk id
        // maps to slot 23, which the constructor casts to CommonItemAnalyzeView and passes as
        // junkItem.
        sViewsWithIds.put(R.id.homeAnalyze_nativeAds, 3);
        sViewsWithIds.put(R.id.homeAnalyze_scrollView, 4);
        sViewsWithIds.put(R.id.homeAnalyze_selectAnalyzeContainer, 5);
        sViewsWithIds.put(R.id.homeAnalyze_imgSelect, 6);
        sViewsWithIds.put(R.id.homeAnalyze_tvHeader, 7);
        sViewsWithIds.put(R.id.homeAnalyze_circleView, 8);
        sViewsWithIds.put(R.id.homeAnalyze_tvPercent, 9);
        sViewsWithIds.put(R.id.homeAnalyze_tvPercentUnit, 10);
        sViewsWithIds.put(R.id.homeAnalyze_imageDataContainer, 11);
        sViewsWithIds.put(R.id.homeAnalyze_tvImageData, 12);
        sViewsWithIds.put(R.id.homeAnalyze_appDataContainer, 13);
        sViewsWithIds.put(R.id.homeAnalyze_tvAppData, 14);
        sViewsWithIds.put(R.id.homeAnalyze_videoDataContainer, 15);
        sViewsWithIds.put(R.id.homeAnalyze_tvVideoData, 16);
        sViewsWithIds.put(R.id.homeAnalyze_documentDataContainer, 17);
        sViewsWithIds.put(R.id.homeAnalyze_tvDocumentData, 18);
        sViewsWithIds.put(R.id.homeAnalyze_audioDataContainer, 19);
        sViewsWithIds.put(R.id.homeAnalyze_tvAudioData, 20);
        sViewsWithIds.put(R.id.homeAnalyze_otherDataContainer, 21);
        sViewsWithIds.put(R.id.homeAnalyze_tvOtherData, 22);
        sViewsWithIds.put(R.id.homeAnalyze_junk, 23);
        sViewsWithIds.put(R.id.homeAnalyze_bannerPremium, 24);
        sViewsWithIds.put(R.id.homeAnalyze_bannerPremiumImg, 25);
        sViewsWithIds.put(R.id.homeAnalyze_bannerPremiumBtnGoPremium, 26);
        sViewsWithIds.put(R.id.homeAnalyze_allFile, 27);
        sViewsWithIds.put(R.id.homeAnalyze_duplicateFile, 28);
        sViewsWithIds.put(R.id.homeAnalyze_largeFile, 29);
        sViewsWithIds.put(R.id.homeAnalyze_apk, 30);
        sViewsWithIds.put(R.id.homeAnalyze_recycleBin, 31);
        sViewsWithIds.put(R.id.homeAnalyze_redundantFile, 32);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public HomeAnalyzeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 slots cover indexes 0 to 32; the last id entry, redundantFile at slot 32, is the
        // highest index, so any new view needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public HomeAnalyzeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts decides which field gets which view. bindings[2] goes first as
        // adContainer, and bindings[15] goes last as videoDataContainer, to match the parent's
        // parameter list. A type mismatch in any slot throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView) bindings[27]
            , (com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView) bindings[30]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (com.welnoren.file.explorer.manager.base.widget.CommonCircleProgressMultiColor) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView) bindings[28]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView) bindings[23]
            , (com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView) bindings[29]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView) bindings[31]
            , (com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            );
        // adContainer has no id entry and is found by tag, so its tag, like swipeRefresh's, is
        // cleared here once mapping is done.
        this.adContainer.setTag(null);
        this.swipeRefresh.setTag(null);
        // The LinearLayout at slot 1 is kept only here, because the parent class has no field for
        // it.
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Replaces the all-ones starting flag with a single dirty bit and schedules the first
        // bindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; one bit is enough because the binding has
                // one flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that writes it, so the result reflects the latest
            // invalidate or execute.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist to set, yet the method returns true for every id and discards the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so it never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no views have bound expressions to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
