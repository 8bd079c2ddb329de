/*
 * Gives typed access to the item_songs_header layout's sort icon and sort menu widget, plus an
 * Integer sort-order variable set through the abstract setSortOrder. The one-argument inflate and
 * bind overloads use DataBindingUtil's default component and delegate to the forms that give the
 * layout id to the data binding runtime.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.SongSortMenu;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ItemSongsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final SongSortMenu sortMenu;

  /**
   * Holds the value last passed to setSortOrder; it is boxed, so it can be null.
   */
  public Integer mSortOrder;

  /**
   * The base class receives the component, the root and the count of observed fields; only the two
   * views are stored here.
   */
  public ItemSongsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sortIcon, SongSortMenu sortMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortIcon = sortIcon;
    this.sortMenu = sortMenu;
  }

  public abstract void setSortOrder(@Nullable Integer sortOrder);

  @NonNull
  public static ItemSongsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSongsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the header to its list.
    return ViewDataBinding.<ItemSongsHeaderBinding>inflateInternal(inflater, R.layout.item_songs_header, null, false, component);
  }

  public static ItemSongsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSongsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSongsHeaderBinding)bind(component, view, R.layout.item_songs_header);
  }
}
