/*
 * Data-binding implementation for the scan-category layout: the public constructor has mapBindings
 * collect the layout's views into a 13-slot array, and the second constructor hands them to the
 * abstract superclass by slot index. The layout declares no variables or observable fields, so the
 * dirty-flag methods only track whether a first pass is pending. invalidateAll sets that flag at
 * construction, and executeBindings clears it without touching any view.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ScanAnalyzeCategoryFragmentBindingImpl extends ScanAnalyzeCategoryFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to array slots 2 through 12. Slots 0 and 1 are not in this table; the
        // constructor reads them as the root RelativeLayout and a FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanAnalyzeCategory_scanAnim, 2);
        sViewsWithIds.put(R.id.scanAnalyzeCategory_tvTitle, 3);
        sViewsWithIds.put(R.id.scanAnalyzeCategory_tvScanning, 4);
        sViewsWithIds.put(R.id.scanAnalyzeCategory_recyclerView, 5);
        sViewsWithIds.put(R.id.scanAnalyzeCategory_tvNoJunk, 6);
        sViewsWithIds.put(R.id.scanAnalyzeCategory_viewLoading, 7);
        sViewsWithIds.put(R.id.scanAnalyzeCategory_loadingSystemAllFile, 8);
        sViewsWithIds.put(R.id.scanAnalyzeCategory_loadingSystemLargeFile, 9);
        sViewsWithIds.put(R.id.scanAnalyzeCategory_loadingRedundantFiles, 10);
        sViewsWithIds.put(R.id.scanAnalyzeCategory_loadingDuplicateFile, 11);
        sViewsWithIds.put(R.id.scanAnalyzeCategory_btn, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout3;

    public ScanAnalyzeCategoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length and must be one more than the highest slot used (12). A new view
        // with an id needs a free slot here and a larger length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ScanAnalyzeCategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. The casts must follow the
        // superclass constructor's parameter order, so a slot swap passes a view into the wrong
        // field or fails its cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[11]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[10]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[8]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.welnoren.file.explorer.manager.base.widget.AnimatedExpandableListView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tag this view carried in the layout, so the view is left with no binding
        // marker once it is held in a field.
        this.contentContainer.setTag(null);
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first executeBindings pass runs even
        // though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables that need their own
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notice never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flag, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
