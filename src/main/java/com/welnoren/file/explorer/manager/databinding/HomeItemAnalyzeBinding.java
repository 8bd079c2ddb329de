/*
 * Gives typed access to the analysis card in the home_item_analyze layout. The card has a header
 * with icon, title and size text, a RecyclerView inside a list container, and separate containers
 * for the loading and empty states. The empty state includes a message and a more button. Besides
 * the factories that inflate detached, this class offers overloads that take a parent and an
 * attach flag. These let the inflated root use layout parameters from that parent. Every path ends
 * in inflateInternal or bind with the same layout id.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeItemAnalyzeBinding extends ViewDataBinding {
  @NonNull
  public final TextView moreButton;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are stored in order. The subclass fills them from slots that do not follow this
   * order, so both sides must change together.
   */
  public HomeItemAnalyzeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreButton, ConstraintLayout emptyContainer, ImageView icon,
      ConstraintLayout listContainer, ConstraintLayout loadingContainer, RecyclerView recyclerView,
      ConstraintLayout topContainer, TextView emptyText, TextView sizeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
    this.emptyContainer = emptyContainer;
    this.icon = icon;
    this.listContainer = listContainer;
    this.loadingContainer = loadingContainer;
    this.recyclerView = recyclerView;
    this.topContainer = topContainer;
    this.emptyText = emptyText;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }

  @NonNull
  public static HomeItemAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemAnalyzeBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null here, so the root's layout_ attributes are dropped. Use the overload with
    // a parent when those attributes matter.
    return ViewDataBinding.<HomeItemAnalyzeBinding>inflateInternal(inflater, R.layout.home_item_analyze, null, false, component);
  }

  public static HomeItemAnalyzeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // This overload supplies only the library's default component. The parent and attach flag pass
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemAnalyzeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the view is added to root at once. A RecyclerView adapter must pass
    // false, because the list attaches item views itself.
    return ViewDataBinding.<HomeItemAnalyzeBinding>inflateInternal(inflater, R.layout.home_item_analyze, root, attachToRoot, component);
  }

  public static HomeItemAnalyzeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemAnalyzeBinding bind(View view, Object component) {
    // The view must come from home_item_analyze, because this id picks the binding type for the
    // cast.
    return (HomeItemAnalyzeBinding)bind(component, view, R.layout.home_item_analyze);
  }
}
