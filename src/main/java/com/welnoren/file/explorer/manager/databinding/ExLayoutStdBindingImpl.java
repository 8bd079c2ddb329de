/*
 * Holds the views of a layout keyed by exVideoView ids. A static table assigns each of the 29 ids
 * a slot from 1 to 29. The two-argument constructor has the library's mapBindings fill a 30-slot
 * array from the root. The three-argument constructor casts those slots into the
 * ExLayoutStdBinding superclass and keeps slot 0, the root RelativeLayout, for itself. The only
 * shared state is mDirtyFlags, guarded by synchronized(this): invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without writing to any view, because
 * the layout declares no variables.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ExLayoutStdBindingImpl extends ExLayoutStdBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty even before the
     * constructor's invalidateAll runs; after that, only the value 0x1 or 0 is ever stored.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The numbers are indices into the bindings array, and slot 0 is kept for the root. That
        // is why mapBindings is asked for 30 slots, one more than the highest slot, 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exVideoView_surface_container, 1);
        sViewsWithIds.put(R.id.exVideoView_poster, 2);
        sViewsWithIds.put(R.id.exVideoView_layout_bottom, 3);
        sViewsWithIds.put(R.id.exVideoView_current, 4);
        sViewsWithIds.put(R.id.exVideoView_bottom_seek_progress, 5);
        sViewsWithIds.put(R.id.exVideoView_total, 6);
        sViewsWithIds.put(R.id.exVideoView_clarity, 7);
        sViewsWithIds.put(R.id.exVideoView_fullscreen, 8);
        sViewsWithIds.put(R.id.exVideoView_floatingListVideo, 9);
        sViewsWithIds.put(R.id.exVideoView_bottom_progress, 10);
        sViewsWithIds.put(R.id.exVideoView_back_tiny, 11);
        sViewsWithIds.put(R.id.exVideoView_layout_top, 12);
        sViewsWithIds.put(R.id.exVideoView_rl_headerBack, 13);
        sViewsWithIds.put(R.id.exVideoView_imgHeaderBack, 14);
        sViewsWithIds.put(R.id.exVideoView_headerTitle, 15);
        sViewsWithIds.put(R.id.exVideoView_rl_headerShare, 16);
        sViewsWithIds.put(R.id.exVideoView_imgHeaderShare, 17);
        sViewsWithIds.put(R.id.exVideoView_rl_headerMute, 18);
        sViewsWithIds.put(R.id.exVideoView_imgHeaderMute, 19);
        sViewsWithIds.put(R.id.exVideoView_battery_time_layout, 20);
        sViewsWithIds.put(R.id.exVideoView_battery_level, 21);
        sViewsWithIds.put(R.id.exVideoView_video_current_time, 22);
        sViewsWithIds.put(R.id.exVideoView_imgCast, 23);
        sViewsWithIds.put(R.id.exVideoView_loading, 24);
        sViewsWithIds.put(R.id.exVideoView_start_layout, 25);
        sViewsWithIds.put(R.id.exVideoView_start, 26);
        sViewsWithIds.put(R.id.exVideoView_replay_text, 27);
        sViewsWithIds.put(R.id.exVideoView_retry_layout, 28);
        sViewsWithIds.put(R.id.exVideoView_retry_btn, 29);
    }

    public ExLayoutStdBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and puts each view whose id appears in
        // sViewsWithIds into its slot; the filled array goes to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ExLayoutStdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class to track no observable fields, which matches onFieldChange
        // returning false. The casts follow the superclass's parameter order, not slot order: the
        // first argument is slot 11 (exVideoView_back_tiny), the second slot 21. A view of the
        // wrong type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapping read from the root; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty flag is set and a rebind is requested only after every field has
        // been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than OR-ing it in, since 0x1 is the only dirty bit this
                // binding uses.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind request does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings take when they
            // write, so it sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and value and reports true, but stores nothing, because the
        // layout has no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to write to views. After a
            // rebind runs, hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
