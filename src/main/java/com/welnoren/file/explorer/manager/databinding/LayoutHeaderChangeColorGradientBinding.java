/*
 * Binds the layout_header_change_color_gradient layout, whose root is its only bound view. Both
 * inflate overloads build the tree and hand its root to bind, which casts it to ConstraintLayout
 * and stores it twice, as rootView and as rootLayout.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class LayoutHeaderChangeColorGradientBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LayoutHeaderChangeColorGradientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderChangeColorGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderChangeColorGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, never for attaching. When attachToParent is
    // true the view is added explicitly, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_header_change_color_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderChangeColorGradientBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same object. A root of any other type throws ClassCastException here,
    // before the constructor runs.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    return new LayoutHeaderChangeColorGradientBinding((ConstraintLayout) rootView, rootLayout);
  }
}
