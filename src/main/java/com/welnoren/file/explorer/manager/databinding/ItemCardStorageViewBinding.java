/*
 * Declares a binding with a single CommonCardStorage field for the item_card_storage_view layout
 * and static factories to inflate or bind it. Unlike the detached-only overloads, one pair takes a
 * parent and an attach flag; the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.widget.CommonCardStorage;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ItemCardStorageViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonCardStorage storageCard;

  public ItemCardStorageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonCardStorage storageCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storageCard = storageCard;
  }

  /**
   * Passing a parent lets inflation take layout params from it; with attachToRoot true the library
   * also adds the root to that parent.
   */
  public static ItemCardStorageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCardStorageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardStorageViewBinding>inflateInternal(inflater, R.layout.item_card_storage_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardStorageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCardStorageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<ItemCardStorageViewBinding>inflateInternal(inflater, R.layout.item_card_storage_view, null, false, component);
  }

  public static ItemCardStorageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCardStorageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_card_storage_view root for the cast to hold.
    return (ItemCardStorageViewBinding)bind(component, view, R.layout.item_card_storage_view);
  }
}
