/*
 * Binds the activity_office_view layout: inflate creates the layout, optionally attaches it to a
 * parent and passes the root to bind. bind requires three child views and returns them with the
 * root cast to RelativeLayout. A missing child stops binding with a NullPointerException that
 * names its ID, instead of producing a binding with null fields.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ActivityOfficeViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout officeLayout;

  @NonNull
  public final BaseHeaderView headerView;

  @NonNull
  public final FrameLayout nativeBanner;

  public ActivityOfficeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout officeLayout, @NonNull BaseHeaderView headerView,
      @NonNull FrameLayout nativeBanner) {
    this.rootView = rootView;
    this.officeLayout = officeLayout;
    this.headerView = headerView;
    this.nativeBanner = nativeBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind passed in as the layout root.
    return rootView;
  }

  @NonNull
  public static ActivityOfficeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOfficeViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still applies parent's layout params; attaching happens afterwards
    // only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_office_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficeViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id keeps the last one tried, so the error reports the
    // first child that was not found.
    missingId: {
      id = R.id.frl_activity_office__view;
      RelativeLayout officeLayout = ViewBindings.findChildViewById(rootView, id);
      if (officeLayout == null) {
        break missingId;
      }

      id = R.id.office_headerView;
      BaseHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.office_nativeBanner;
      FrameLayout nativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (nativeBanner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityOfficeViewBinding((RelativeLayout) rootView, officeLayout, headerView,
          nativeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
