/*
 * Declares the public view handles for the overlay item layout, a ConstraintLayout holding two
 * ImageViews and two TextViews. Static factories build the binding either by inflating that layout
 * or from an existing view. Subclasses supply the five views through the constructor, which only
 * stores them in final fields.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeItemOverplayBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.ImageView warningImage;

  @NonNull
  public final android.widget.TextView scanHorizontalTitle;

  @NonNull
  public final android.widget.TextView description;

  /**
   * Takes the views in field order, not layout order, so a subclass must match each argument to
   * the right view by type and position. The two ImageViews share a type, as do the two TextViews,
   * so a swap between them would still compile.
   */
  public HomeItemOverplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      android.widget.ImageView imageView, android.widget.ImageView warningImage,
      android.widget.TextView scanHorizontalTitle, android.widget.TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.warningImage = warningImage;
    this.scanHorizontalTitle = scanHorizontalTitle;
    this.description = description;
  }

  @NonNull
  public static HomeItemOverplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemOverplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent.
    return (HomeItemOverplayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_overplay, null, false, bindingComponent);
  }

  public static HomeItemOverplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemOverplayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HomeItemOverplayBinding)bind(bindingComponent, view, R.layout.home_item_overplay);
  }
}
