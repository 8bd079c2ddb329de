/*
 * Holds typed references to the views of the home_category_detail_fragment layout and offers
 * static ways to get them. The inflate methods build a new view tree from that layout, while the
 * bind methods wrap a tree that already exists; both go through ViewDataBinding, which picks the
 * concrete subclass for the layout id. Each view field is final and set once by the constructor,
 * so a binding object stays tied to the views of a single tree.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeCategoryDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabLayoutDisableView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout frameContainer;

  public HomeCategoryDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TabLayout tabLayout, View tabLayoutDisableView,
      ViewPager2 viewPager, FrameLayout frameContainer) {
    // _localFieldCount is how many observable fields the binding tracks; the concrete subclass
    // passes zero because this layout has none.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tabLayout = tabLayout;
    this.tabLayoutDisableView = tabLayoutDisableView;
    this.viewPager = viewPager;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public static HomeCategoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which may be null if the app never set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCategoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root has no parent and the caller
    // must add it to a container itself.
    return ViewDataBinding.<HomeCategoryDetailFragmentBinding>inflateInternal(inflater, R.layout.home_category_detail_fragment, null, false, component);
  }

  public static HomeCategoryDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeCategoryDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of a tree inflated from home_category_detail_fragment.
    return (HomeCategoryDetailFragmentBinding)bind(component, view, R.layout.home_category_detail_fragment);
  }
}
