/*
 * Connects the bottom-sheet player controls to a NowPlayingViewModel through the LiveData of the
 * current MediaQueueItem. Setting the view model sets dirty bit 2, a LiveData change reported
 * through onFieldChange sets bit 1, and invalidateAll sets bit 4. executeBindings takes a locked
 * snapshot of these bits. If any bit is set, it re-registers the LiveData as local field 0, reads
 * the current item, and pushes the title, artist, duration, position and the favorite, repeat and
 * playlist states into the views. The album art, seek bar, progress bar and the previous, next,
 * collapse and lyrics controls are only located and handed to the superclass.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.misc.ImageStateUtils;
import app.misc.MediaQueueItem;

import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.NowPlayingViewModel;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MediaProgressBar;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MediaProgressTextView;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MediaSeekBar;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.SquareImageView;
import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * The type Layout bottomsheet controls binding impl.
 */
public class LayoutBottomsheetControlsBindingImpl extends LayoutBottomsheetControlsBinding {

    /**
     * Included layouts.
     */
    public static final IncludedLayouts includedLayouts;

    /**
     * Sparse views with ids.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Id-located views take slots 9 to 17. Slots 0 to 8 hold the root and the views with data
        // expressions, which mapBindings finds through their binding tags.
        sViewsWithIds.put(R.id.bottomContolsAlbumart, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.playPauseView, 11);
        sViewsWithIds.put(R.id.btnCollapse, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.seekBar, 14);
        sViewsWithIds.put(R.id.btnPrevious, 15);
        sViewsWithIds.put(R.id.btnNext, 16);
        sViewsWithIds.put(R.id.btnLyrics, 17);
    }

    /**
     * Duration text.
     */
    public final TextView durationText;

    /**
     * Dirty flags.
     */
    public long mDirtyFlags = -1L;

    /**
     * Initializes a new instance of the {@link LayoutBottomsheetControlsBindingImpl} class.
     *
     * @param bindingComponent Binding component
     * @param root             Root view
     */
    public LayoutBottomsheetControlsBindingImpl(
            final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 18 slots, one per view this binding tracks.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 18, includedLayouts, sViewsWithIds));
    }

    /**
     * Initializes a new instance of the {@link LayoutBottomsheetControlsBindingImpl} class.
     *
     * @param bindingComponent Binding component
     * @param root             Root view
     * @param bindings         Bindings
     */
    public LayoutBottomsheetControlsBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the current-item LiveData. The
        // argument order differs from the slot numbers: btnRepeat is slot 3 but the fifth view
        // argument, and artistText is slot 1 but the last.
        super(
                bindingComponent,
                root,
                1,
                (SquareImageView) bindings[9],
                (ImageView) bindings[12],
                (TextView) bindings[17],
                (ImageView) bindings[16],
                (ImageView) bindings[3],
                (ImageView) bindings[15],
                (ImageView) bindings[8],
                (ImageView) bindings[7],
                (ImageView) bindings[6],
                (RelativeLayout) bindings[10],
                (FrameLayout) bindings[11],
                (MediaProgressBar) bindings[13],
                (MediaProgressTextView) bindings[4],
                (LinearLayout) bindings[0],
                (MediaSeekBar) bindings[14],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // Clears the tags that mapBindings used to locate the bound views.
        this.btnRepeat.setTag(null);
        this.btnFavorite.setTag(null);
        this.btnAddToPlaylist.setTag(null);
        this.btnShare.setTag(null);
        // The duration text is held here because the superclass has no field for it.
        this.durationText = (TextView) bindings[5];
        this.durationText.setTag(null);
        this.progressText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        setRootTag(root);
        // Forces a full first bind even with no view model yet. That pass sets the texts to null
        // and every state to 0.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final NowPlayingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 flags a new view model, so the next executeBindings calls getCurrentData again
            // and moves the LiveData registration.
            mDirtyFlags |= 2;
        }
        // 14 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Marks the current data as dirty when the live data changes.
     *
     * @param mutableLiveData Live data of the current item
     * @param position        Field id
     * @return Whether the change was handled
     */
    public final boolean onCurrentDataChanged(
            final androidx.lifecycle.LiveData<MediaQueueItem> mutableLiveData,
            final int position) {
        // Field id 0 sets bit 1 and returns true, which lets the base class request a rebind. Any
        // other id is ignored.
        if (position == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under one lock, so a LiveData change arriving during the
        // bind sets a new bit rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final NowPlayingViewModel viewModel = this.viewModel;
        LiveData<MediaQueueItem> modelCurrentData = null;
        MediaQueueItem modelCurrentDataValue = null;
        String currentDataTitle = null;
        String currentDataArtist = null;
        Integer currentDataDuration = null;
        Integer currentDataPosition = null;
        Integer currentDataFavorite = null;
        Integer currentDataRepeat = null;
        Integer currentDataPlaylist = null;
        int durationValue = 0;
        int positionValue = 0;
        int favoriteValue = 0;
        int repeatValue = 0;
        int playlistValue = 0;

        // Mask 7 covers bits 1, 2 and 4: item changed, view model changed, or invalidateAll. All
        // three need a full reread because every bound view depends on the same item.
        final long dirtyFlagsAndLong31 = dirtyFlags & 7;
        if (dirtyFlagsAndLong31 != 0) {
            // read viewModel.currentData
            if (viewModel != null) {
                modelCurrentData = viewModel.getCurrentData();
            }
            // Registers or replaces the listener on local field 0. A null LiveData, for example
            // with no view model, drops the old registration so a previous model no longer sets
            // bit 1.
            updateLiveDataRegistration(0, modelCurrentData);


            if (modelCurrentData != null) {
                // read viewModel.currentData.getValue()
                modelCurrentDataValue = modelCurrentData.getValue();
            }


            // With no current item, every string and Integer stays null.
            if (modelCurrentDataValue != null) {
                currentDataTitle = modelCurrentDataValue.getTitle();
                currentDataDuration = modelCurrentDataValue.getDuration();
                currentDataPosition = modelCurrentDataValue.getPosition();
                currentDataFavorite = modelCurrentDataValue.getFavoriteState();
                currentDataRepeat = modelCurrentDataValue.getRepeatState();
                currentDataPlaylist = modelCurrentDataValue.getPlaylistState();
                currentDataArtist = modelCurrentDataValue.getArtist();
            }

            // safeUnbox maps null to 0, so a missing item or field yields 0 instead of a
            // NullPointerException.
            durationValue = ViewDataBinding.safeUnbox(currentDataDuration);
            positionValue = ViewDataBinding.safeUnbox(currentDataPosition);
            favoriteValue = ViewDataBinding.safeUnbox(currentDataFavorite);
            repeatValue = ViewDataBinding.safeUnbox(currentDataRepeat);
            playlistValue = ViewDataBinding.safeUnbox(currentDataPlaylist);
        }
        if (dirtyFlagsAndLong31 != 0) {
            // The unboxed ints go to ImageStateUtils helpers, which decide how each value is
            // shown.
            ImageStateUtils.bindImageState(this.btnRepeat, repeatValue);
            ImageStateUtils.bindFavoriteState(this.btnFavorite, favoriteValue);
            ImageStateUtils.bindPlaylistState(this.btnAddToPlaylist, playlistValue);
            ImageStateUtils.bindImageState(this.btnShare, repeatValue);
            ImageStateUtils.bindTextState(this.durationText, durationValue);
            ImageStateUtils.bindTextState(this.progressText, positionValue);
            // When there is no current item, a null title and artist are passed.
            TextViewBindingAdapter.setText(this.titleText, currentDataTitle);
            TextViewBindingAdapter.setText(this.artistText, currentDataArtist);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, but bit 4 lies inside mask 7, so earlier pending
            // bits are still covered by the full reread.
            mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 is observed. The cast relies on that slot holding the current-item
        // LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onCurrentDataChanged(
                        (androidx.lifecycle.LiveData<MediaQueueItem>) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a NowPlayingViewModel throws
        // ClassCastException.
        if (14 == variableId) {
            setViewModel((NowPlayingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
