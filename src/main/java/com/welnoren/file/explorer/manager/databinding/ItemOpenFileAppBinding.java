/*
 * Gives typed access to the item_open_file_app layout: a root ConstraintLayout with an image and a
 * title TextView. The one-argument inflate and bind overloads fetch DataBindingUtil's default
 * component and pass it on. The two-argument forms give the layout id to the data binding runtime,
 * which creates or attaches the concrete binding.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ItemOpenFileAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  /**
   * Only stores the three views; the base class receives the component, the root and the count of
   * observed fields.
   */
  public ItemOpenFileAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ItemOpenFileAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOpenFileAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ItemOpenFileAppBinding>inflateInternal(inflater, R.layout.item_open_file_app, null, false, component);
  }

  public static ItemOpenFileAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOpenFileAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view; the runtime picks the binding class for the item_open_file_app
    // layout id.
    return (ItemOpenFileAppBinding)bind(component, view, R.layout.item_open_file_app);
  }
}
