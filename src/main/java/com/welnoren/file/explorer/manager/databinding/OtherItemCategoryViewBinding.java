/*
 * Declares the typed view fields of the other_item_category_view layout: a RelativeLayout root, an
 * icon container holding two images, and two text views. Instances come from inflate or bind. Both
 * are handled by ViewDataBinding, which builds the generated implementation and returns it cast to
 * this type, and the short forms use the default binding component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class OtherItemCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView subIcon;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView nameText;

  /**
   * Receives views already resolved by the implementation. rootLayout is the layout's root view
   * itself, not a child of it.
   */
  public OtherItemCategoryViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, ConstraintLayout iconContainer,
      ImageView imageIcon, ImageView subIcon, TextView dataText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconContainer = iconContainer;
    this.imageIcon = imageIcon;
    this.subIcon = subIcon;
    this.dataText = dataText;
    this.nameText = nameText;
  }

  @NonNull
  public static OtherItemCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OtherItemCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates detached and without a parent. The layout id selects which binding class the
    // library builds.
    return (OtherItemCategoryViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.other_item_category_view, null, false, _bindingComponent);
  }

  public static OtherItemCategoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OtherItemCategoryViewBinding bind(@NonNull View view, Object _bindingComponent) {
    // The layout id tells the library which generated class to build for the given view.
    return (OtherItemCategoryViewBinding)bind(_bindingComponent, view, R.layout.other_item_category_view);
  }
}
