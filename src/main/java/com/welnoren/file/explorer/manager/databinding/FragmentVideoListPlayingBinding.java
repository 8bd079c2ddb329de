/*
 * Holds a RecyclerView and a title TextView from fragment_video_list_playing and exposes inflate
 * and bind factories that return this type. inflate builds an unattached view tree, while bind
 * wraps an existing root. The final fields are set once, when FragmentVideoListPlayingBindingImpl
 * calls the constructor with views taken from slots 1 and 2.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class FragmentVideoListPlayingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the subclass passes
   * 0.
   */
  public FragmentVideoListPlayingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentVideoListPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component for callers that have no custom one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoListPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root detached, so the caller must attach
    // it.
    return ViewDataBinding.<FragmentVideoListPlayingBinding>inflateInternal(inflater, R.layout.fragment_video_list_playing, null, false, component);
  }

  public static FragmentVideoListPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVideoListPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library returns the base ViewDataBinding.
    return (FragmentVideoListPlayingBinding)bind(component, view, R.layout.fragment_video_list_playing);
  }
}
