/*
 * A RecyclerView adapter that shows a song list, with an optional header row at adapter position 0
 * when hasHeader is set. View type 0 is the header and type 1 is a song row, and every song
 * position is shifted by one while the header is on. The adapter keeps playingIndex, the adapter
 * position of the song now playing. It updates that index from the NowPlayingViewModel's
 * current-data LiveData, observed for the owner's lifecycle, and again in setSongs. When the index
 * changes, the old and new rows are re-bound so that only the playing row shows the visualizer.
 */
package app.misc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.file.explorer.manager.databinding.ItemSongsBinding;
import com.welnoren.file.explorer.manager.databinding.ItemSongsHeaderBinding;
import com.welnoren.file.explorer.manager.feature.music_player.models.Song;
import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.NowPlayingViewModel;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MusicVisualizer;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.SongPopupMenu;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.Iterator;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.java.KoinJavaComponent;

/**
 * Adapter for a list of songs with an optional header row.
 **/
public final class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LifecycleOwner lifecycleOwner;
    /**
     * Read in onCreateViewHolder, so it must be set before rows are created for holders to get it.
     */
    public SongActions actionListener;
    /**
     * When true, every song index is adapter position minus one, and position 0 is the header.
     */
    public boolean hasHeader;
    public SongsHeaderListener headerListener;
    /**
     * Defaults to -1 and is handed to each song row's popup menu.
     */
    public long playlistId;
    public boolean reorderEnabled;
    public List<Song> songs;
    /**
     * The view model is resolved from Koin on the first getViewModel call, which the constructor
     * makes.
     */
    public final Lazy<NowPlayingViewModel> viewModel$delegate;
    /**
     * Counts the header if there is one; -1 means no row is marked as playing.
     */
    public int playingIndex;

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ItemSongsHeaderBinding binding;
        public final SongsHeaderListener headerListener;

        public HeaderViewHolder(ItemSongsHeaderBinding binding, SongsHeaderListener headerListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.headerListener = headerListener;
        }

        /**
         * onBindViewHolder passes the song count here, and it goes to the binding's sort order.
         * executePendingBindings applies it at once, before the row is drawn.
         */
        public final void bindCount(int i) {
            this.binding.setSortOrder(i);
            this.binding.executePendingBindings();
            HeaderViewHolder holder = this;
            // The click listener and menu are set again on every bind, so a re-bound header keeps
            // working.
            this.binding.sortIcon.setOnClickListener(view -> onHeaderClick$lambda$0(holder, view));
            this.binding.sortMenu.setupMenu(this.headerListener);
        }

        public static final void onHeaderClick$lambda$0(HeaderViewHolder headerViewHolder, View view) {
            SongsHeaderListener listener = headerViewHolder.headerListener;
            // The header may be built with no listener, and then a click on the icon does nothing.
            if (listener != null) {
                listener.onIconClick();
            }
        }
    }

    public static final class SongViewHolder extends RecyclerView.ViewHolder {
        public final SongActions actionListener;
        public final ItemSongsBinding binding;
        public final long playlistId;
        public final boolean reorderEnabled;

        // Kotlin default-arguments constructor: bit 4 defaults playlistId, bit 8 defaults reorderEnabled
        public SongViewHolder(ItemSongsBinding itemSongsBinding, SongActions actionListener, long playlistId, boolean reorderEnabled, int defaultsMask, DefaultConstructorMarker marker) {
            this(itemSongsBinding, actionListener, (defaultsMask & 4) != 0 ? -1L : playlistId, (defaultsMask & 8) != 0 ? false : reorderEnabled);
        }

        public SongViewHolder(ItemSongsBinding itemSongsBinding, SongActions actionListener, long playlistId, boolean reorderEnabled) {
            super(itemSongsBinding.getRoot());
            this.binding = itemSongsBinding;
            this.actionListener = actionListener;
            this.playlistId = playlistId;
            this.reorderEnabled = reorderEnabled;
        }

        /**
         * i is the adapter's playingIndex, an adapter position that already includes the header
         * offset.
         */
        public final void bind(Song song, int i) {
            final Song song2 = song;
            Intrinsics.checkNotNullParameter(song2, "song");
            this.binding.setSong(song2);
            this.binding.albumArt.setClipToOutline(true);
            this.binding.executePendingBindings();
            SongPopupMenu songPopupMenu = this.binding.popupMenu;
            songPopupMenu.setPlaylistId(this.playlistId);
            // The popup menu gets a function returning the song bound now, so its actions act on
            // this row's song.
            songPopupMenu.setup(this.actionListener, new Function0<Song>() {
                @Override
                public final Song invoke() {
                    return song2;
                }
            });
            // The row's own adapter position is compared with playingIndex, so exactly the playing
            // row shows the visualizer and all others hide it.
            if (getAdapterPosition() == i) {
                MusicVisualizer visualizer = this.binding.visualizer;
                Intrinsics.checkNotNullExpressionValue(visualizer, "binding.visualizer");
                ViewUtils.show(visualizer);
            } else {
                MusicVisualizer musicVisualizer = this.binding.visualizer;
                Intrinsics.checkNotNullExpressionValue(musicVisualizer, "binding.visualizer");
                ViewUtils.hide(musicVisualizer);
            }
            ImageView imageView2 = this.binding.reorderIcon;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivReorder");
            // reorderEnabled was fixed when the holder was created, so changing the adapter's flag
            // later does not reach existing rows.
            imageView2.setVisibility(this.reorderEnabled ? View.VISIBLE : View.GONE);
        }
    }

    public SongListAdapter(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner;
        // Starts empty, so the item count is 0, or 1 with a header, until setSongs is called.
        this.songs = CollectionsKt.emptyList();
        this.playlistId = -1L;
        this.viewModel$delegate = LazyKt.lazy(() -> KoinJavaComponent.get(NowPlayingViewModel.class));
        this.playingIndex = -1;

        // Marks the previously and the currently playing rows as changed when the playing media changes
        final class CurrentDataObserver extends Lambda implements Function1 {
            CurrentDataObserver() {
                super(1);
            }

            /**
             * Long.parseLong throws NumberFormatException if a playing media id is not numeric.
             * Any other state, or an empty id, clears the mark to -1.
             */
            public final void invoke(MediaQueueItem it) {
                Intrinsics.checkNotNullParameter(it, "it");
                int previousIndex = SongListAdapter.access$getPlayingIndex$p(SongListAdapter.this);
                CharSequence mediaId = it.getMediaId();
                Integer state;
                if (mediaId != null && mediaId.length() != 0 && (state = it.getState()) != null && state.intValue() == 3) {
                    SongListAdapter songListAdapter = SongListAdapter.this;
                    String mediaIdString = it.getMediaId();
                    Intrinsics.checkNotNull(mediaIdString);
                    // An id not in the list gives -1 without a header, but 0 with one, because
                    // indexOfSongId adds the header offset to -1.
                    SongListAdapter.access$setPlayingIndex$p(songListAdapter, SongListAdapter.access$indexOfSongId(songListAdapter, Long.parseLong(mediaIdString)));
                } else {
                    SongListAdapter.access$setPlayingIndex$p(SongListAdapter.this, -1);
                }
                // The old row is re-bound so it hides its visualizer. It is done before the new
                // row so that both refresh even when they differ.
                if (previousIndex != -1) {
                    SongListAdapter.this.notifyItemChanged(previousIndex);
                }
                if (SongListAdapter.access$getPlayingIndex$p(SongListAdapter.this) != -1) {
                    SongListAdapter songListAdapter2 = SongListAdapter.this;
                    songListAdapter2.notifyItemChanged(SongListAdapter.access$getPlayingIndex$p(songListAdapter2));
                }
            }

            /**
             * This is the generic Function1 entry that LiveData calls; it casts and delegates to
             * the typed invoke.
             */
            @Override
            public Object invoke(Object obj) {
                invoke((MediaQueueItem) obj);
                return Unit.INSTANCE;
            }
        }
        CurrentDataObserver currentDataObserver = new CurrentDataObserver();
        // The observation stops with the lifecycle owner's lifecycle; this call also triggers the
        // Koin lookup.
        getViewModel().getCurrentData().observe(lifecycleOwner, currentDataObserver::invoke);
    }

    /**
     * These static accessors let the local observer class read and write playingIndex and call
     * indexOfSongId.
     */
    public static final int access$getPlayingIndex$p(SongListAdapter songListAdapter) {
        return songListAdapter.playingIndex;
    }

    public static final void access$setPlayingIndex$p(SongListAdapter songListAdapter, int i) {
        songListAdapter.playingIndex = i;
    }

    public static final int access$indexOfSongId(SongListAdapter songListAdapter, long songId) {
        return songListAdapter.indexOfSongId(songId);
    }

    public final NowPlayingViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    /**
     * The loop finds the first song with this id, and indexOf then gets its list index. For
     * example, with a header and songs with ids [7, 9], id 9 gives index 1 and returns 2.
     */
    public final int indexOfSongId(long songId) {
        List<Song> list = this.songs;
        Iterator<Song> it = list.iterator();
        Song next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (next.getId() == songId) {
                break;
            }
        }

        int index = CollectionsKt.indexOf(list, next);
        return this.hasHeader ? index + 1 : index;
    }

    public final Song getItem(int i) {
        // With a header, position 0 returns null and position 1 returns the first song.
        return this.hasHeader ? i == 0 ? null : this.songs.get(i - 1) : this.songs.get(i);
    }

    @Override
    public int getItemCount() {
        return this.hasHeader ? this.songs.size() + 1 : this.songs.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Only two types are produced: 0 for the header slot and 1 for every song row.
        return (this.hasHeader && i == 0) ? 0 : 1;
    }

    public final List<Song> getSongs() {
        return this.songs;
    }

    /**
     * i and i2 are adapter positions; with a header, the songs sit one index lower in the list.
     */
    public final void moveSong(int i, int i2) {
        // For example, with a header, moving adapter position 1 to 3 moves list index 0 to 2,
        // while notifyItemMoved keeps the adapter positions.
        int offset = this.hasHeader ? 1 : 0;
        this.songs = ListUtils.moveElement(this.songs, i - offset, i2 - offset);
        notifyItemMoved(i, i2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        int itemViewType = getItemViewType(i);
        if (itemViewType != 0) {
            // getItemViewType never yields another type, so this early return only guards against
            // one.
            if (itemViewType != 1) {
                return;
            }
            ((SongViewHolder) viewHolder).bind(this.songs.get(i + (this.hasHeader ? -1 : 0)), this.playingIndex);
        } else {
            ((HeaderViewHolder) viewHolder).bindCount(this.songs.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The current headerListener is captured at creation; setting a new one later does not
        // reach holders already built.
        if (i == 0) {
            return new HeaderViewHolder((ItemSongsHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_songs_header, viewGroup, false), this.headerListener);
        }
        if (i == 1) {
            // The action listener, playlist id and reorder flag are copied into the holder now, so
            // later setter calls affect only new rows.
            return new SongViewHolder((ItemSongsBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_songs, viewGroup, false), this.actionListener, this.playlistId, this.reorderEnabled);
        }
        // Mask 12 sets bits 4 and 8, so playlistId becomes -1 and reorder is off. getItemViewType
        // makes this path unused.
        return new SongViewHolder((ItemSongsBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_songs, viewGroup, false), this.actionListener, 0L, false, 12, null);
    }

    /**
     * This setter does not notify the adapter, so only holders created afterwards use the new
     * listener.
     */
    public final void setActionListener(SongActions listener) {
        this.actionListener = listener;
    }

    public final void setReorderEnabled(boolean enabled) {
        this.reorderEnabled = enabled;
    }

    /**
     * The caller's list is kept as given; moveSong replaces it with the reordered copy that
     * ListUtils.moveElement returns.
     */
    public final void setSongs(List<Song> list) {
        Intrinsics.checkNotNullParameter(list, "songs");
        this.songs = list;
        // The playing song's row is found again in the new order (a sort or a "play next" moves it).
        MediaQueueItem current = getViewModel().getCurrentData().getValue();
        // The same rule as the observer's: a non-empty media id with state 3 marks a row.
        if (current != null && current.getMediaId() != null && current.getMediaId().length() != 0
                && current.getState() != null && current.getState().intValue() == 3) {
            // If nothing is playing, playingIndex keeps its earlier value, which may now point at
            // a different row.
            this.playingIndex = indexOfSongId(Long.parseLong(current.getMediaId()));
        }
        // All rows are re-bound, which also refreshes the visualizer for the new playingIndex.
        notifyDataSetChanged();
    }
}
