/*
 * Gives typed access to a song row in the item_songs layout: album art, a reorder icon, a popup
 * menu widget, title, duration and artist texts, and a visualizer. It also keeps a Song variable,
 * mSong. Its implementation writes the song's title, artist and duration into the texts during a
 * binding pass. The one-argument inflate and bind overloads use DataBindingUtil's default
 * component and delegate to the forms that give the layout id to the data binding runtime.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.feature.music_player.models.Song;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MusicVisualizer;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.SongPopupMenu;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ItemSongsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView reorderIcon;

  @NonNull
  public final SongPopupMenu popupMenu;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MusicVisualizer visualizer;

  /**
   * Holds the last value passed to setSong; it may be null, in which case the texts are bound from
   * empty values.
   */
  public Song mSong;

  /**
   * The view parameters come in a fixed order that the implementation's constructor must match
   * slot by slot.
   */
  public ItemSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumArt, ImageView reorderIcon, SongPopupMenu popupMenu, TextView titleText,
      TextView durationText, TextView artistText, MusicVisualizer visualizer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumArt = albumArt;
    this.reorderIcon = reorderIcon;
    this.popupMenu = popupMenu;
    this.titleText = titleText;
    this.durationText = durationText;
    this.artistText = artistText;
    this.visualizer = visualizer;
  }

  /**
   * Setting the song marks the binding dirty and schedules a pass that refreshes the texts.
   */
  public abstract void setSong(@Nullable Song song);

  @NonNull
  public static ItemSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the row.
    return ViewDataBinding.<ItemSongsBinding>inflateInternal(inflater, R.layout.item_songs, null, false, component);
  }

  public static ItemSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSongsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSongsBinding)bind(component, view, R.layout.item_songs);
  }
}
