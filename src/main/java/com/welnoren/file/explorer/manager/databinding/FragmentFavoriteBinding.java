/*
 * Typed holder for the fragment_favorite layout, which exposes one RecyclerView. The static
 * inflate and bind entry points go through ViewDataBinding, which builds the concrete subclass for
 * this layout id; that subclass then passes the list view to the constructor.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class FragmentFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView favoriteRecyclerView;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  public FragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView favoriteRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteRecyclerView = favoriteRecyclerView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFavoriteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets the library match an existing view to this binding; the result is cast to
    // this type.
    return (FragmentFavoriteBinding)bind(bindingComponent, view, R.layout.fragment_favorite);
  }
}
