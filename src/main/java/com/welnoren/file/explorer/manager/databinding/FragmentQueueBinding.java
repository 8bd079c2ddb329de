/*
 * Exposes the single RecyclerView of the fragment_queue layout and offers static inflate and bind
 * entry points for that layout. Each one-argument form delegates to the two-argument form with the
 * default binding component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class FragmentQueueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the list view found by the subclass; _localFieldCount is passed to the base class
   * unchanged.
   */
  public FragmentQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQueueBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Uses a null parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentQueueBinding>inflateInternal(inflater, R.layout.fragment_queue, null, false, component);
  }

  public static FragmentQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQueueBinding bind(@NonNull View view,
      Object component) {
    return (FragmentQueueBinding)bind(component, view, R.layout.fragment_queue);
  }
}
