/*
 * Fills the video list item binding. The static table gives nine view ids slots 1 to 9,
 * mapBindings collects the views into a ten-slot array, and the constructor casts each slot to the
 * field type the parent class expects. Slot 0 is the root ConstraintLayout, stored as rootLayout.
 * There are no binding variables or observed fields, so the dirty flag only records whether
 * executeBindings is still due, and executeBindings changes no view.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class VideoListItemPlayingBindingImpl extends VideoListItemPlayingBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoListItemPlaying_iconContainer, 1);
        sViewsWithIds.put(R.id.videoListItemPlaying_icon, 2);
        sViewsWithIds.put(R.id.videoListItemPlaying_tvTitle, 3);
        sViewsWithIds.put(R.id.videoListItemPlaying_tvDate, 4);
        sViewsWithIds.put(R.id.videoListItemPlaying_tvFileNum, 5);
        sViewsWithIds.put(R.id.videoListItemPlaying_progressContainer, 6);
        sViewsWithIds.put(R.id.videoListItemPlaying_linearProgressIndicator, 7);
        sViewsWithIds.put(R.id.videoListItemPlaying_tvPercent, 8);
        sViewsWithIds.put(R.id.videoListItemPlaying_icClose, 9);
    }

    public VideoListItemPlayingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public VideoListItemPlayingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 tells the parent class there are no observable fields to listen to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the root's tag once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind has the data-binding library schedule executeBindings rather than running
        // it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has cleared the flag.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
