/*
 * Concrete binding for the music player layout. The constructor gathers six views through
 * mapBindings, casts them into the parent's fields and schedules a first rebind. The view model is
 * stored by setViewModel, which is reached either directly or through setVariable. executeBindings
 * only clears mDirtyFlags, so setting the model changes no view from this class.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class MusicPlayerActivityBindingImpl extends MusicPlayerActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 5; slot 0 is the root, the content FrameLayout, which is taken
        // from its tag.
        sViewsWithIds.put(R.id.sliding_layout, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.dimOverlay, 3);
        sViewsWithIds.put(R.id.bottom_sheet_parent, 4);
        sViewsWithIds.put(R.id.bottomControlsContainer, 5);
    }

    public MusicPlayerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MusicPlayerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            );
        // content is the root from slot 0; its tag is cleared before setRootTag tags the root with
        // this binding.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero flag, so hasPendingBindings reports true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted, and the cast throws ClassCastException if a
        // non-MainViewModel object arrives with it. Any other id leaves the model untouched and
        // returns false, telling the caller it was not set here.
        if (14 == variableId) {
            setViewModel((com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.MainViewModel ViewModel) {
        // Stores the reference only; no dirty flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all pending state without updating any view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
