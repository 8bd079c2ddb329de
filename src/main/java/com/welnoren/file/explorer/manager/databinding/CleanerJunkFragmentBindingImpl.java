/*
 * Binds the junk cleaner fragment layout's views into typed fields without binding any data. A
 * static table maps view ids to slots of a binding array, and mapBindings fills that array from
 * the inflated tree. The second constructor casts each slot into a superclass field and keeps the
 * root RelativeLayout itself. The rebind cycle only moves a dirty flag: the constructor calls
 * invalidateAll, which sets the flag and asks for a rebind, and executeBindings later clears it,
 * after which hasPendingBindings reports false.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class CleanerJunkFragmentBindingImpl extends CleanerJunkFragmentBinding {

    /**
     * Set to null below, so mapBindings creates no nested bindings for included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 19 are found by view id; slots 0 and 1 have no entry and are found by
        // mapBindings through their tags. Every slot must stay below 20, the array size passed in
        // the first constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cleanerJunk_bgHeader, 2);
        sViewsWithIds.put(R.id.cleanerJunk_imHeader, 3);
        sViewsWithIds.put(R.id.cleanerJunk_tvTotalCache, 4);
        sViewsWithIds.put(R.id.cleanerJunk_tvType, 5);
        sViewsWithIds.put(R.id.cleanerJunk_av_progress, 6);
        sViewsWithIds.put(R.id.cleanerJunk_tvAllFiles, 7);
        sViewsWithIds.put(R.id.cleanerJunk_tv_pkg_name, 8);
        sViewsWithIds.put(R.id.cleanerJunk_recyclerView, 9);
        sViewsWithIds.put(R.id.cleanerJunk_tvNoJunk, 10);
        sViewsWithIds.put(R.id.cleanerJunk_viewLoading, 11);
        sViewsWithIds.put(R.id.cleanerJunk_imgFileApk, 12);
        sViewsWithIds.put(R.id.cleanerJunk_loadingApk, 13);
        sViewsWithIds.put(R.id.cleanerJunk_loadingRecycleBin, 14);
        sViewsWithIds.put(R.id.cleanerJunk_loadingSystemCache, 15);
        sViewsWithIds.put(R.id.cleanerJunk_loadingRedundantFiles, 16);
        sViewsWithIds.put(R.id.cleanerJunk_btnCleanUp, 17);
        sViewsWithIds.put(R.id.cleanerJunk_cleanJunkFileView, 18);
        sViewsWithIds.put(R.id.cleanerJunk_headerView, 19);
    }
    // -1 marks everything dirty until the first executeBindings
    public long mDirtyFlags = -1L;
    /**
     * Layout root, taken from slot 0 and kept here because it is not passed to the superclass
     * constructor.
     */
    public final RelativeLayout rootLayout;

    public CleanerJunkFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the array size, one slot for each index 0 to 19 used below; a new id entry needs a
        // slot inside that range or a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public CleanerJunkFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 16 comes before
        // slot 15 and slot 9 comes after slot 14; the 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
            , (com.welnoren.file.explorer.manager.feature.views.HeaderChangeColorGradientView) bindings[2]
            , (android.widget.Button) bindings[17]
            , (com.welnoren.file.explorer.manager.base.widget.CleanJunkFileView) bindings[18]
            , (com.welnoren.file.explorer.manager.base.header.BaseHeaderView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[13]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[14]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[16]
            , (com.welnoren.file.explorer.manager.base.widget.RotateLoading) bindings[15]
            , (com.welnoren.file.explorer.manager.base.widget.AnimatedExpandableListView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears the tags that mapBindings used to find slots 1 and 0, so these views no longer
        // carry binding markers.
        this.frameLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view returns this
        // instance instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough: any nonzero value keeps hasPendingBindings true until
                // executeBindings runs.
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
            // Accepts any id and returns true without storing anything, since this class has no
            // variable fields to set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written, so a rebind leaves the screen as inflated.
            mDirtyFlags = 0;
        }
    }
}
