/*
 * Declares the public view handle for the search-view layout, a single ImageView, and static entry
 * points that create a binding either by inflating that layout or by attaching to an already
 * inflated view. Both paths fall back to the default binding component when none is given.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeItemCustomSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchViewImg;

  public HomeItemCustomSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchViewImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchViewImg = searchViewImg;
  }

  @NonNull
  public static HomeItemCustomSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCustomSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return (HomeItemCustomSearchViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_custom_search_view, null, false, bindingComponent);
  }

  public static HomeItemCustomSearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemCustomSearchViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HomeItemCustomSearchViewBinding)bind(bindingComponent, view, R.layout.home_item_custom_search_view);
  }
}
