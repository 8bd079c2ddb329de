/*
 * Exposes the RecyclerView of the fragment_select_storage layout and static ways to build the
 * binding, either by inflating that layout or by binding an existing view. The single-argument
 * versions pass the default binding component to the two-argument ones, which hand the layout id
 * to the base class.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class FragmentSelectStorageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the list view found by the subclass; _localFieldCount tells the base class how many
   * observed fields to track.
   */
  public FragmentSelectStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSelectStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectStorageBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToParent false, so the caller adds the root to a
    // container.
    return ViewDataBinding.<FragmentSelectStorageBinding>inflateInternal(inflater, R.layout.fragment_select_storage, null, false, component);
  }

  public static FragmentSelectStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectStorageBinding bind(@NonNull View view,
      Object component) {
    // The cast relies on the base call producing the binding registered for
    // fragment_select_storage.
    return (FragmentSelectStorageBinding)bind(component, view, R.layout.fragment_select_storage);
  }
}
