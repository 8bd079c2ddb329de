/*
 * Declares the public view handles for the recent-files item layout: a header ConstraintLayout
 * with icon, title and count text, a RecyclerView and a more button. Static factories create the
 * binding by inflating the layout, optionally into a parent, or by binding an existing view. Every
 * overload without a component passes the default one, and all inflate calls end in the
 * four-argument version.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeItemRecentListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView titleText;

  public HomeItemRecentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMore, ImageView icon, RecyclerView recyclerView, ConstraintLayout topLayout,
      TextView numberText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.numberText = numberText;
    this.titleText = titleText;
  }

  @NonNull
  public static HomeItemRecentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and attachToRoot false, so the root gets no layout params from a container
    // and the caller must add it.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static HomeItemRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // A non-null parent supplies layout params for the root, and attachToRoot decides whether the
    // root is also added to that parent.
    return (HomeItemRecentListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_recent_list, root, attachToRoot, bindingComponent);
  }

  public static HomeItemRecentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemRecentListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches to a view already inflated from this layout instead of creating new views.
    return (HomeItemRecentListBinding)bind(bindingComponent, view, R.layout.home_item_recent_list);
  }
}
