/*
 * Shows a more-options icon that opens a song popup menu anchored to itself when clicked. The song
 * is not stored: the provider set by setup is called only when a menu item is picked, and its
 * result goes to the SongActions object. Until setup runs, the provider yields null and
 * songActions is null, so picks do nothing. A playlist id other than -1 makes the
 * remove-from-playlist item visible.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;

import app.misc.SongActions;

import com.welnoren.file.explorer.manager.feature.music_player.models.Song;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SongPopupMenu extends AppCompatImageView {
    public Map<Integer, View> viewCache;
    public Function0<Song> songProvider;
    public long playlistId;
    public SongActions songActions;

    public SongPopupMenu(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewCache = new LinkedHashMap();
        this.songProvider = SongPopupMenu$NullSongProvider.INSTANCE;
        // -1 marks no playlist, and showPopup compares the id, cast to int, against it.
        this.playlistId = -1L;
        setImageResource(R.drawable.ic_more_vert);
        setOnClickListener(view -> showPopup(context, this, view));
    }

    public static final void showPopup(Context context, SongPopupMenu songPopupMenu, View view) {
        PopupMenu popupMenu = new PopupMenu(context, songPopupMenu);
        popupMenu.setOnMenuItemClickListener(item -> onPopupItemClick(songPopupMenu, item));
        popupMenu.inflate(R.menu.menu_popup_song);
        // This is checked each time the menu opens, so a setPlaylistId call affects the next
        // popup; for example, id 5 shows the item, while the default -1 leaves its visibility as
        // inflated.
        if ((int) songPopupMenu.playlistId != -1) {
            popupMenu.getMenu().findItem(R.id.popup_song_remove_playlist).setVisible(true);
        }
        popupMenu.show();
    }

    public static final boolean onPopupItemClick(SongPopupMenu songPopupMenu, MenuItem menuItem) {
        // Only the play and play-next items act; every id, handled or not, is reported as consumed
        // by returning true.
        switch (menuItem.getItemId()) {
            case R.id.popup_song_play: {
                Song song = songPopupMenu.songProvider.invoke();
                if (song != null && songPopupMenu.songActions != null) {
                    SongActions songActions = songPopupMenu.songActions;
                    songActions.play(song);
                    break;
                }
                break;
            }
            case R.id.popup_song_play_next: {
                Song song = songPopupMenu.songProvider.invoke();
                if (song != null && songPopupMenu.songActions != null) {
                    SongActions songActions = songPopupMenu.songActions;
                    songActions.playNext(song);
                    break;
                }
                break;
            }
        }
        return true;
    }

    public final void setup(SongActions songActions, Function0<Song> adapterSong) {
        this.songActions = songActions;
        this.songProvider = adapterSong;
    }

    public final long getPlaylistId() {
        return this.playlistId;
    }

    public final void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }
}
