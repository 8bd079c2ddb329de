/*
 * Binds a Song to a row of the item_songs layout. setSong stores the song, sets dirty bit 0x1,
 * fires change id 9 and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes a
 * snapshot of the flags and clears them under the lock, then pushes title, artist and duration
 * into three text views. Views with ids fill slots 4–7 through sViewsWithIds. The root and the
 * three texts fill slots 0–3 through their binding tags, which is why mapBindings is asked for 8
 * slots.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ItemSongsBindingImpl extends ItemSongsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the indexes in the three-argument constructor: reorder 4,
        // album art 5, visualizer 6, popup menu 7.
        sViewsWithIds.put(R.id.ivReorder, 4);
        sViewsWithIds.put(R.id.albumArt, 5);
        sViewsWithIds.put(R.id.visualizer, 6);
        sViewsWithIds.put(R.id.popupMenu, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemSongsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemSongsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.SongPopupMenu) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MusicVisualizer) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three texts have no entry in sViewsWithIds, so they were placed in slots 1–3 by
        // their binding tags. The tags are cleared once read.
        this.artistText.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, and bit 0x1 is kept for song changes; both
                // fall inside the 0x3 mask checked in executeBindings.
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
        // variable id 9 is the song
        if (9 == variableId) {
            setSong((com.welnoren.file.explorer.manager.feature.music_player.models.Song) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSong(@Nullable com.welnoren.file.explorer.manager.feature.music_player.models.Song Song) {
        // Only the flag update below is synchronized; the field itself is written outside the
        // lock.
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // Schedules a pass instead of binding right away, so several setSong calls in a row can
        // collapse into one update.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a setSong that arrives during
            // the pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String songTitle = null;
        int songDuration = 0;
        java.lang.String songArtist = null;
        com.welnoren.file.explorer.manager.feature.music_player.models.Song song = mSong;

        // Either bit triggers the update. After setSong, flags 0x1 & 0x3 = 1; after invalidateAll,
        // 0x2 & 0x3 = 2; both are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null song, title and artist stay null and the duration stays 0, so the
                // row is cleared rather than left with the previous song's values.
                if (song != null) {
                    // read song.title
                    songTitle = song.getTitle();
                    // read song.duration
                    songDuration = song.getDuration();
                    // read song.artist
                    songArtist = song.getArtist();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistText, songArtist);
            // The raw int duration is handed to ImageStateUtils.setDurationText, which does the
            // formatting; 0 is passed when there is no song.
            app.misc.ImageStateUtils.setDurationText(this.durationText, songDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, songTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
