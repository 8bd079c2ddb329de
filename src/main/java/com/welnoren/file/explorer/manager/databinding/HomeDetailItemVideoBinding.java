/*
 * Gives typed access to the views of the home_detail_item_video layout: a thumbnail image inside a
 * card, a check box with a separate tap target, and text views for title, time and date. The
 * static factories either inflate that layout or wrap a view already inflated from it. When no
 * component is given, they pass the library's default component. A concrete subclass maps the
 * inflated views and passes them to the constructor, which only stores them.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeDetailItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View checkAction;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView icon;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Every field is final and set only here. The subclass decides which mapped view goes into each
   * parameter, so reordering these parameters means reordering its casts as well.
   */
  public HomeDetailItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CheckBox checkBox, View checkAction, ConstraintLayout rootLayout,
      CardView icon, TextView dataText, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.checkBox = checkBox;
    this.checkAction = checkAction;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.dataText = dataText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static HomeDetailItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeDetailItemVideoBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached view, and the root's layout_
    // attributes are not applied. The caller must add the view to a container itself.
    return ViewDataBinding.<HomeDetailItemVideoBinding>inflateInternal(inflater, R.layout.home_detail_item_video, null, false, component);
  }

  public static HomeDetailItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeDetailItemVideoBinding bind(View view, Object component) {
    // The layout id selects which binding is built, so the view must come from
    // home_detail_item_video for the cast to this type to hold.
    return (HomeDetailItemVideoBinding)bind(component, view, R.layout.home_detail_item_video);
  }
}
