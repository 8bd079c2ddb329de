/*
 * Data-binding implementation for the scan-analyze layout: mapBindings fills a 16-slot array from
 * the inflated tree, and the second constructor passes those views to ScanAnalyzeFragmentBinding
 * in its parameter order. The root RelativeLayout is kept in a field of its own. The layout has no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty flag.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ScanAnalyzeFragmentBindingImpl extends ScanAnalyzeFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 through 15. Slot 0 holds the root RelativeLayout and slot 1 the
        // FrameLayout stored as rootFrame; neither is listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanAnalyze_scanAnim, 2);
        sViewsWithIds.put(R.id.scanAnalyze_tvScanning, 3);
        sViewsWithIds.put(R.id.scanAnalyze_recyclerView, 4);
        sViewsWithIds.put(R.id.scanAnalyze_tvNoJunk, 5);
        sViewsWithIds.put(R.id.scanAnalyze_viewLoading, 6);
        sViewsWithIds.put(R.id.scanAnalyze_imgFileApk, 7);
        sViewsWithIds.put(R.id.scanAnalyze_loadingApk, 8);
        sViewsWithIds.put(R.id.scanAnalyze_loadingRecycleBin, 9);
        sViewsWithIds.put(R.id.scanAnalyze_loadingSystemAllFile, 10);
        sViewsWithIds.put(R.id.scanAnalyze_loadingSystemLargeFile, 11);
        sViewsWithIds.put(R.id.scanAnalyze_loadingRedundantFiles, 12);
        sViewsWithIds.put(R.id.scanAnalyze_loadingDuplicateFile, 13);
        sViewsWithIds.put(R.id.scanAnalyze_btn, 14);
        sViewsWithIds.put(R.id.scanAnalyze_headerView, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ScanAnalyzeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, one more than the highest slot, 15 (the header view).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ScanAnalyzeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ScanAnalyzeFragmentBinding's constructor. For example, the second
        // argument is slot 15, the header view, and the fourth is slot 8, the APK spinner; moving
        // a slot number changes which field gets which view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (com.welnoren.file.explorer.manager.base.header.BaseHeaderView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[8]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[13]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[9]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[12]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[10]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (com.welnoren.file.explorer.manager.base.widget.AnimatedExpandableListView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the layout tag on the FrameLayout from slot 1 once it is held in rootFrame.
        this.rootFrame.setTag(null);
        // The root RelativeLayout comes from slot 0 and is kept only in this subclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is used because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings sets the flag back to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
