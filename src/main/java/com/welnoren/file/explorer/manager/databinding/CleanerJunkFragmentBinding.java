/*
 * Declares the views of the cleaner_junk_fragment layout as fields of an abstract ViewDataBinding.
 * The static inflate and bind methods delegate to the data binding library, which builds the
 * concrete instance for R.layout.cleaner_junk_fragment. The one-argument overloads pass
 * DataBindingUtil.getDefaultComponent() as the component and go through the two-argument versions.
 * Unlike BaseFragmentBinding, no view lookup or missing-id check happens in this class. Each view
 * is handed to the constructor by the caller and stored as a final field.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.widget.AnimatedExpandableListView;
import com.welnoren.file.explorer.manager.base.widget.CleanJunkFileView;
import com.welnoren.file.explorer.manager.base.widget.RotateLoading;
import com.welnoren.file.explorer.manager.feature.views.HeaderChangeColorGradientView;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Because the class is abstract, it cannot be constructed directly. Instances come from
 * inflateInternal or from ViewDataBinding's protected bind.
 */
public abstract class CleanerJunkFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final HeaderChangeColorGradientView headerColorView;

  @NonNull
  public final Button button;

  @NonNull
  public final CleanJunkFileView junkFileView;

  @NonNull
  public final BaseHeaderView headerView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final RotateLoading firstRotateLoading;

  @NonNull
  public final RotateLoading secondRotateLoading;

  @NonNull
  public final RotateLoading thirdRotateLoading;

  @NonNull
  public final RotateLoading fourthRotateLoading;

  @NonNull
  public final AnimatedExpandableListView expandableListView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final LinearLayout container;

  /**
   * _bindingComponent, _root and _localFieldCount are passed straight to ViewDataBinding, which
   * uses _localFieldCount to size its tracking of observed variables. The views are stored as
   * passed, and nothing here checks them for null.
   */
  public CleanerJunkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LinearProgressIndicator progressIndicator,
      HeaderChangeColorGradientView headerColorView, Button button, CleanJunkFileView junkFileView,
      BaseHeaderView headerView, ImageView topImage, ImageView bottomImage,
      RotateLoading firstRotateLoading, RotateLoading secondRotateLoading,
      RotateLoading thirdRotateLoading, RotateLoading fourthRotateLoading,
      AnimatedExpandableListView expandableListView, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView, TextView fifthTextView,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.progressIndicator = progressIndicator;
    this.headerColorView = headerColorView;
    this.button = button;
    this.junkFileView = junkFileView;
    this.headerView = headerView;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.firstRotateLoading = firstRotateLoading;
    this.secondRotateLoading = secondRotateLoading;
    this.thirdRotateLoading = thirdRotateLoading;
    this.fourthRotateLoading = fourthRotateLoading;
    this.expandableListView = expandableListView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.container = container;
  }

  @NonNull
  public static CleanerJunkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which stays null unless one has been set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CleanerJunkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root gets no layout params from a
    // container. The library returns the binding for this layout id.
    return ViewDataBinding.<CleanerJunkFragmentBinding>inflateInternal(inflater, R.layout.cleaner_junk_fragment, null, false, component);
  }

  public static CleanerJunkFragmentBinding bind(@NonNull View view) {
    // Same default-component fallback as the one-argument inflate, applied to a view that already
    // exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CleanerJunkFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view. The result is then cast to
    // this type.
    return (CleanerJunkFragmentBinding)bind(component, view, R.layout.cleaner_junk_fragment);
  }
}
