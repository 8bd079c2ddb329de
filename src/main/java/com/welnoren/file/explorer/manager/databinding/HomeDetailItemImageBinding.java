/*
 * Exposes the views of the image item layout, home_detail_item_image: a card, its content layout,
 * the image, a check box and a separate check action view. The static methods either inflate a new
 * item tree or bind an existing one through ViewDataBinding, which returns the concrete subclass
 * for the layout id. The final fields are set once in the constructor, so each binding belongs to
 * one item tree.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeDetailItemImageBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed only as a plain View and kept apart from checkBox, so the two are different views.
   */
  @NonNull
  public final View checkActionView;

  /**
   * The card view that is the item's root in the concrete subclass.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  public HomeDetailItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, View checkActionView, CardView rootCard, ConstraintLayout contentLayout,
      ImageView imageView) {
    // The concrete subclass passes zero for _localFieldCount, since no observable fields exist.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.checkActionView = checkActionView;
    this.rootCard = rootCard;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }

  @NonNull
  public static HomeDetailItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDetailItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so a list adapter that uses this method must attach
    // the root or hand it to the list itself.
    return ViewDataBinding.<HomeDetailItemImageBinding>inflateInternal(inflater, R.layout.home_detail_item_image, null, false, component);
  }

  public static HomeDetailItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeDetailItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from home_detail_item_image.
    return (HomeDetailItemImageBinding)bind(component, view, R.layout.home_detail_item_image);
  }
}
