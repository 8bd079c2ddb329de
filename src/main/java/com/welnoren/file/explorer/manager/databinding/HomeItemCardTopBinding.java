/*
 * Gives typed access to the top card of the home screen in the home_item_card_top layout. The card
 * holds a storage summary widget in its container, a ViewPager2 paired with a dots indicator, and
 * a horizontal scan panel with a title and an action text. Static factories inflate the layout
 * detached or wrap an existing view, and the subclass passes each mapped view to the constructor.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welnoren.file.explorer.manager.base.widget.CommonCardStorage;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class HomeItemCardTopBinding extends ViewDataBinding {
  @NonNull
  public final CommonCardStorage cardStorage;

  @NonNull
  public final ConstraintLayout cardStorageContainer;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView scanAction;

  @NonNull
  public final TextView scanHorizontalTitle;

  @NonNull
  public final ConstraintLayout scanViewContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor stores each view once. The subclass supplies them from slots in a different
   * order, so parameter changes must be mirrored there.
   */
  public HomeItemCardTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonCardStorage cardStorage, ConstraintLayout cardStorageContainer,
      DotsIndicator dotsIndicator, TextView scanAction, TextView scanHorizontalTitle,
      ConstraintLayout scanViewContainer, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStorage = cardStorage;
    this.cardStorageContainer = cardStorageContainer;
    this.dotsIndicator = dotsIndicator;
    this.scanAction = scanAction;
    this.scanHorizontalTitle = scanHorizontalTitle;
    this.scanViewContainer = scanViewContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomeItemCardTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemCardTopBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the caller attaches the view, and the root's layout_
    // attributes are not applied.
    return ViewDataBinding.<HomeItemCardTopBinding>inflateInternal(inflater, R.layout.home_item_card_top, null, false, component);
  }

  public static HomeItemCardTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemCardTopBinding bind(View view, Object component) {
    // Only a view inflated from home_item_card_top can be bound here, because that layout id
    // selects the binding built and cast.
    return (HomeItemCardTopBinding)bind(component, view, R.layout.home_item_card_top);
  }
}
