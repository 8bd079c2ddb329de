/*
 * Typed holder for the views of the analyze item list row layout. The constructor stores each view
 * the subclass passes in. The static bind methods wrap an existing view tree, and the inflate
 * methods create a new one; overloads without a component use DataBindingUtil's default component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class CommonAnalyzeItemListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View checkBoxAction;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView dataView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView titleView;

  /**
   * Called by the subclass with views already taken from the mapped array and cast. The local
   * field count goes straight to the base class.
   */
  public CommonAnalyzeItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, View checkBoxAction, ConstraintLayout rootLayout, ImageView iconView,
      TextView dataView, TextView sizeView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.checkBoxAction = checkBoxAction;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.dataView = dataView;
    this.sizeView = sizeView;
    this.titleView = titleView;
  }

  public static CommonAnalyzeItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is passed so the base can check that the view was inflated from
   * common_analyze_item_list; the cast holds only in that case.
   */
  public static CommonAnalyzeItemListBinding bind(@NonNull View view, Object component) {
    return (CommonAnalyzeItemListBinding) bind(component, view, R.layout.common_analyze_item_list);
  }

  @NonNull
  public static CommonAnalyzeItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonAnalyzeItemListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and not attached, so the root gets no parent layout params and the
    // caller must attach it.
    return (CommonAnalyzeItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_analyze_item_list, null, false, component);
  }
}
