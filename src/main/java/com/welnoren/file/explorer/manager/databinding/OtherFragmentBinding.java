/*
 * Declares the typed view fields of the other_fragment data-binding layout. There are two parallel
 * sections, each with a container, a title, a list and an empty text, plus a frame container. The
 * class is abstract: inflate and bind go through ViewDataBinding, which builds the generated
 * implementation for the layout id and returns it cast to this type. The one-argument forms use
 * the application's default binding component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class OtherFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout currentContainer;

  @NonNull
  public final RecyclerView currentRecyclerView;

  @NonNull
  public final TextView currentTitle;

  @NonNull
  public final TextView currentEmptyText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout otherContainer;

  @NonNull
  public final RecyclerView otherRecyclerView;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final TextView otherEmptyText;

  /**
   * Called by the implementation with views already resolved from the tree. _localFieldCount is
   * the number of observable fields the superclass tracks; the implementation passes zero.
   */
  public OtherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout currentContainer, RecyclerView currentRecyclerView, TextView currentTitle,
      TextView currentEmptyText, FrameLayout frameContainer, RelativeLayout otherContainer,
      RecyclerView otherRecyclerView, TextView otherTitle, TextView otherEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentContainer = currentContainer;
    this.currentRecyclerView = currentRecyclerView;
    this.currentTitle = currentTitle;
    this.currentEmptyText = currentEmptyText;
    this.frameContainer = frameContainer;
    this.otherContainer = otherContainer;
    this.otherRecyclerView = otherRecyclerView;
    this.otherTitle = otherTitle;
    this.otherEmptyText = otherEmptyText;
  }

  @NonNull
  public static OtherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OtherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates with no parent and no attachment. The cast relies on the layout id being mapped to
    // a subclass of this type.
    return (OtherFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.other_fragment, null, false, _bindingComponent);
  }

  public static OtherFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OtherFragmentBinding bind(@NonNull View view, Object _bindingComponent) {
    // Binds an existing tree. The layout id tells the library which binding class to build for it.
    return (OtherFragmentBinding)bind(_bindingComponent, view, R.layout.other_fragment);
  }
}
