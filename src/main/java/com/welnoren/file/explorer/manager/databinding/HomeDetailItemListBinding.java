/*
 * Exposes the views of the list item layout, home_detail_item_list: a root ConstraintLayout
 * holding an icon, a title text, a date text, a check box and a separate check action view.
 * inflate builds a new item tree and bind wraps an existing one. Both go through ViewDataBinding,
 * which returns the concrete subclass for the layout id, and the constructor assigns the final
 * fields once.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeDetailItemListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed only as a plain View and distinct from checkBox.
   */
  @NonNull
  public final View checkActionView;

  /**
   * The root of the item tree in the concrete subclass.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  public HomeDetailItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, View checkActionView, ConstraintLayout rootLayout, ImageView iconImage,
      TextView dateText, TextView titleText) {
    // The concrete subclass passes zero for _localFieldCount, since this layout has no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.checkActionView = checkActionView;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @NonNull
  public static HomeDetailItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDetailItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must attach the returned root or hand
    // it to the list.
    return ViewDataBinding.<HomeDetailItemListBinding>inflateInternal(inflater, R.layout.home_detail_item_list, null, false, component);
  }

  public static HomeDetailItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeDetailItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from home_detail_item_list.
    return (HomeDetailItemListBinding)bind(component, view, R.layout.home_detail_item_list);
  }
}
