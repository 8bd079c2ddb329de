/*
 * Finds the views of the activity_excel_view layout by ID and wraps them, together with the root
 * RelativeLayout, in an immutable holder. inflate creates the layout and then defers to bind. bind
 * looks up each required view in a fixed order and stops at the first one it cannot find, throwing
 * NullPointerException with that view's resource name. The sheet area uses the platform IDs
 * android.R.id.tabcontent and android.R.id.tabs, which TabHost expects for its content frame and
 * tab strip.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ActivityExcelViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BaseHeaderView headerView;

  @NonNull
  public final FrameLayout nativeBanner;

  @NonNull
  public final ConstraintLayout loadingContainer;

  /**
   * Same object as root, since bind assigns it from the cast rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TabHost sheetsTabHost;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final TabWidget tabs;

  public ActivityExcelViewBinding(@NonNull RelativeLayout root,
      @NonNull BaseHeaderView headerView, @NonNull FrameLayout nativeBanner,
      @NonNull ConstraintLayout loadingContainer, @NonNull RelativeLayout container,
      @NonNull TabHost sheetsTabHost, @NonNull FrameLayout tabContent, @NonNull TabWidget tabs) {
    this.root = root;
    this.headerView = headerView;
    this.nativeBanner = nativeBanner;
    this.loadingContainer = loadingContainer;
    this.container = container;
    this.sheetsTabHost = sheetsTabHost;
    this.tabContent = tabContent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityExcelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so a non-null parent still supplies layout params, and
   * attaching is done explicitly. With attachToParent true, parent must be non-null or addView
   * throws.
   */
  public static ActivityExcelViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_excel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcelViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each break jumps past the return to the throw at the end; reaching the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.excel_headerView;
      BaseHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.excel_nativeBanner;
      FrameLayout nativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (nativeBanner == null) {
        break missingId;
      }

      id = R.id.excelRl_loadingContainer;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.sheets;
      TabHost sheetsTabHost = ViewBindings.findChildViewById(rootView, id);
      if (sheetsTabHost == null) {
        break missingId;
      }

      id = android.R.id.tabcontent;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityExcelViewBinding((RelativeLayout) rootView, headerView, nativeBanner,
          loadingContainer, container, sheetsTabHost, tabContent, tabs);
    }
    // Resources.getResourceName gives the full name, so a missing excel_nativeBanner yields a
    // message ending in the package:id/excel_nativeBanner form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
