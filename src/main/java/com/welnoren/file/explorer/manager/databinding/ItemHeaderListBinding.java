/*
 * Gives typed access to the views of the item_header_list layout: a root RelativeLayout, an icon,
 * a leading Space and a title TextView. The one-argument inflate and bind overloads fetch
 * DataBindingUtil's default component and pass it to the two-argument forms. Those forms hand the
 * layout id to the data binding runtime, which creates or attaches the concrete binding for that
 * layout.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ItemHeaderListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Space spaceStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the four views; the base constructor receives the component, the root and the
   * number of observed fields.
   */
  public ItemHeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView icon, Space spaceStart, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.spaceStart = spaceStart;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemHeaderListBinding>inflateInternal(inflater, R.layout.item_header_list, null, false, component);
  }

  public static ItemHeaderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHeaderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeaderListBinding)bind(component, view, R.layout.item_header_list);
  }
}
