/*
 * Keeps a now-playing screen in step with the view model's current queue item. Setting the view
 * model, or a new value in its observed LiveData, only raises bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock, reads the item,
 * and writes play, repeat and shuffle states, two time values and two texts into their views. The
 * constructor must run mapBindings first so the views exist, and it ends with invalidateAll so the
 * first pass writes every view.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Concrete binding whose constructors find the layout's views and hand them to the fields declared
 * by FragmentNowPlayingBinding.
 */
public class FragmentNowPlayingBindingImpl extends FragmentNowPlayingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, so slots 8 to 22 are filled by id. Slots 1 to
     * 7 are absent because they are the views executeBindings writes and are located by tag
     * instead. Slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.music_nativeAds, 8);
        sViewsWithIds.put(R.id.fmNowPlaying_imgTop, 9);
        sViewsWithIds.put(R.id.fmNowPlaying_controls, 10);
        sViewsWithIds.put(R.id.fmNowPlaying_seekBar, 11);
        sViewsWithIds.put(R.id.btnPrevious, 12);
        sViewsWithIds.put(R.id.btnNext, 13);
        sViewsWithIds.put(R.id.btnLyrics, 14);
        sViewsWithIds.put(R.id.upNext, 15);
        sViewsWithIds.put(R.id.upNextAlbumArt, 16);
        sViewsWithIds.put(R.id.upNextTitle, 17);
        sViewsWithIds.put(R.id.upNextArtist, 18);
        sViewsWithIds.put(R.id.btnQueue, 19);
        sViewsWithIds.put(R.id.fmNowPlaying_castLoading, 20);
        sViewsWithIds.put(R.id.fmNowPlaying_circularProgressIndicator, 21);
        sViewsWithIds.put(R.id.fmNowPlaying_tvLoading, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNowPlayingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 23-entry array: index 0 for the root, 1 to 7 by
        // binding tag, and 8 to 22 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super reserves a single observed-field slot, slot 0.
     * updateLiveDataRegistration and onFieldChange use it for viewModel.currentData. The casts
     * must follow the base constructor's parameter order.
     */
    public FragmentNowPlayingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.SquareImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MediaProgressTextView) bindings[3]
            , (com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MediaSeekBar) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.SquareImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the binding tags that mapBindings used to locate the expression-bound views and
        // the root layout. setRootTag then records this binding on root so a later bind of the
        // same view can find it.
        this.playButton.setTag(null);
        this.repeatButton.setTag(null);
        this.shuffleButton.setTag(null);
        this.artistText.setTag(null);
        this.currentTimeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.albumText.setTag(null);
        this.fileNameText.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones by this point; this call
        // narrows it to 0x4 alone. Because 0x4 lies inside the 0x7 mask, the first executeBindings
        // still writes every view, even with no view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is the whole-binding flag in the mapping below. Assigning it, rather than OR-ing it
        // in, drops the other bits, since a full pass covers them anyway.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any raised bit means a pass is owed. The read is locked because setters and LiveData
        // callbacks change the flags under the same monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 14, the view model, is accepted. Any other id leaves the binding
        // unchanged and returns false. An object that is not a NowPlayingViewModel passed with id
        // 14 throws ClassCastException.
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.NowPlayingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.NowPlayingViewModel ViewModel) {
        // Both the base field and mViewModel, which executeBindings reads, get the new value.
        // Raising 0x2 marks the view model dirty, notifyPropertyChanged(14) informs listeners on
        // this binding, and requestRebind schedules the pass. Null is accepted: the next pass then
        // drops the LiveData registration and writes the default values.
        this.mViewModel = ViewModel;
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the currentData LiveData, is the only observed field. Any other localFieldId
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onCurrentDataChanged((androidx.lifecycle.LiveData<app.misc.MediaQueueItem>) object, fieldId);
        }
        return false;
    }
    public final boolean onCurrentDataChanged(androidx.lifecycle.LiveData<app.misc.MediaQueueItem> ViewModelCurrentData, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData update reports. Raising 0x1 and
        // returning true lets the base class schedule a rebind; other ids return false and cause
        // no work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being written raises fresh bits. That triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults survive when the view model, its LiveData or the current item is null:
        // null for the strings and 0 for every int.
        java.lang.String viewModelCurrentDataValueAlbum = null;
        java.lang.String viewModelCurrentDataValueFileName = null;
        int viewModelCurrentDataValueDuration = 0;
        int viewModelCurrentDataValueProgress = 0;
        int viewModelCurrentDataValuePlayState = 0;
        int viewModelCurrentDataValueRepeatMode = 0;
        app.misc.MediaQueueItem viewModelCurrentDataValue = null;
        int viewModelCurrentDataValueShuffleMode = 0;
        java.lang.Integer viewModelCurrentDataValueRepeatModeJavaLangObjectNull = null;
        java.lang.Integer viewModelCurrentDataValueProgressJavaLangObjectNull = null;
        java.lang.Integer viewModelCurrentDataValuePlayStateJavaLangObjectNull = null;
        java.lang.Integer viewModelCurrentDataValueDurationJavaLangObjectNull = null;
        java.lang.Integer viewModelCurrentDataValueShuffleModeJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<app.misc.MediaQueueItem> viewModelCurrentData1 = null;
        com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.NowPlayingViewModel viewModel = mViewModel;

        // The 0x7 mask covers all three flags, so a new LiveData value, a new view model or
        // invalidateAll each re-read the whole item. No view is updated on its own.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentData
                    viewModelCurrentData1 = viewModel.getCurrentData();
                }
                // This runs even when viewModelCurrentData1 is null. It replaces whatever LiveData
                // slot 0 was watching, so swapping or clearing the view model stops updates from
                // the old LiveData.
                updateLiveDataRegistration(0, viewModelCurrentData1);


                if (viewModelCurrentData1 != null) {
                    // read viewModel.currentData.value
                    viewModelCurrentDataValue = viewModelCurrentData1.getValue();
                }


                // The item's numeric getters return boxed Integers that can be null, so they are
                // held in the nullable locals until unboxed.
                if (viewModelCurrentDataValue != null) {
                    // read viewModel.currentData.value.album
                    viewModelCurrentDataValueAlbum = viewModelCurrentDataValue.getAlbum();
                    // read viewModel.currentData.value.duration
                    viewModelCurrentDataValueDurationJavaLangObjectNull = viewModelCurrentDataValue.getDuration();
                    // read viewModel.currentData.value.progress
                    viewModelCurrentDataValueProgressJavaLangObjectNull = viewModelCurrentDataValue.getProgress();
                    // read viewModel.currentData.value.playState
                    viewModelCurrentDataValuePlayStateJavaLangObjectNull = viewModelCurrentDataValue.getPlayState();
                    // read viewModel.currentData.value.shuffleMode
                    viewModelCurrentDataValueShuffleModeJavaLangObjectNull = viewModelCurrentDataValue.getShuffleMode();
                    // read viewModel.currentData.value.repeatMode
                    viewModelCurrentDataValueRepeatModeJavaLangObjectNull = viewModelCurrentDataValue.getRepeatMode();
                    // read viewModel.currentData.value.fileName
                    viewModelCurrentDataValueFileName = viewModelCurrentDataValue.getFileName();
                }


                // safeUnbox maps a null Integer to 0. For example, with no current item all five
                // ints become 0 and album and file name stay null, so the views show those
                // defaults instead of throwing.
                viewModelCurrentDataValueDuration = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentDataValueDurationJavaLangObjectNull);
                viewModelCurrentDataValueProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentDataValueProgressJavaLangObjectNull);
                viewModelCurrentDataValuePlayState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentDataValuePlayStateJavaLangObjectNull);
                viewModelCurrentDataValueShuffleMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentDataValueShuffleModeJavaLangObjectNull);
                viewModelCurrentDataValueRepeatMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentDataValueRepeatModeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The ImageStateUtils helpers turn each int into a view state. The duration goes
            // through setTimeText into artistText and the progress into currentTimeText.
            // TextViewBindingAdapter.setText writes the album and file name.
            app.misc.ImageStateUtils.setPlayState(this.playButton, viewModelCurrentDataValuePlayState);
            app.misc.ImageStateUtils.setRepeatState(this.repeatButton, viewModelCurrentDataValueRepeatMode);
            app.misc.ImageStateUtils.setShuffleState(this.shuffleButton, viewModelCurrentDataValueShuffleMode);
            app.misc.ImageStateUtils.setTimeText(this.artistText, viewModelCurrentDataValueDuration);
            app.misc.ImageStateUtils.setTimeText(this.currentTimeText, viewModelCurrentDataValueProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumText, viewModelCurrentDataValueAlbum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, viewModelCurrentDataValueFileName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
