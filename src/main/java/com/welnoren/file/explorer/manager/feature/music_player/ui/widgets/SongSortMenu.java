/*
 * Shows a sort icon that opens a popup menu of four song orderings anchored to itself. Picking an
 * item calls the matching method on the SongSortListener given to setupMenu: A to Z, Z to A,
 * duration or year. The widget keeps no sort state of its own, and picks made before setupMenu is
 * called are ignored.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;

import app.misc.SongSortListener;

import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SongSortMenu extends AppCompatImageView {
    public Map<Integer, View> viewCache;
    public SongSortListener sortListener;

    public SongSortMenu(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewCache = new LinkedHashMap();
        setImageResource(R.drawable.ic_sort_black);
        setOnClickListener(view -> showPopup(context, this, view));
    }

    public static final void showPopup(Context context, SongSortMenu songSortMenu, View view) {
        PopupMenu popupMenu = new PopupMenu(context, songSortMenu);
        popupMenu.setOnMenuItemClickListener(item -> onSortItemClick(songSortMenu, item));
        // The menu is inflated fresh on each click, after the item listener is attached.
        popupMenu.inflate(R.menu.song_sort_by);
        popupMenu.show();
    }

    public static final boolean onSortItemClick(SongSortMenu songSortMenu, MenuItem menuItem) {
        // Every pick, including ids not listed here, returns true, so the popup treats it as
        // handled.
        switch (menuItem.getItemId()) {
            case R.id.menu_sort_by_az: {
                SongSortListener songSortListener = songSortMenu.sortListener;
                // The listener is read at click time, so a later setupMenu call replaces it for
                // future picks; when it is null, nothing happens.
                if (songSortListener == null) {
                    break;
                } else {
                    songSortListener.sortByNameAscending();
                    break;
                }
            }
            case R.id.menu_sort_by_duration: {
                SongSortListener songSortListener = songSortMenu.sortListener;
                if (songSortListener == null) {
                    break;
                } else {
                    songSortListener.sortByDuration();
                    break;
                }
            }
            case R.id.menu_sort_by_year: {
                SongSortListener songSortListener = songSortMenu.sortListener;
                if (songSortListener == null) {
                    break;
                } else {
                    songSortListener.sortByYear();
                    break;
                }
            }
            case R.id.menu_sort_by_za: {
                SongSortListener songSortListener = songSortMenu.sortListener;
                if (songSortListener == null) {
                    break;
                } else {
                    songSortListener.sortByNameDescending();
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Can be called again to swap listeners, or with null to stop forwarding picks.
     */
    public final void setupMenu(SongSortListener songSortListener) {
        this.sortListener = songSortListener;
    }
}
