/*
 * Maps the layout_notification_small layout onto four typed child fields plus its RelativeLayout
 * root. Either inflate overload creates the views from that resource and delegates to bind, which
 * searches the root for each child id in a set order. All four must be present. The first absent
 * one stops the search and is reported by resource name in a NullPointerException.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class LayoutNotificationSmallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView notificationSmallAction;

  @NonNull
  public final TextView notificationSmallDes;

  /**
   * ImageView found under R.id.notificationSmall_imvIconApp.
   */
  @NonNull
  public final ImageView notificationSmallImvIconApp;

  /**
   * Child RelativeLayout under R.id.notificationSmall_rlBG; it is a container nested inside the
   * root, not the root itself.
   */
  @NonNull
  public final RelativeLayout notificationSmallRlBG;

  /**
   * Assigns the references unchecked; bind is where their presence is verified.
   */
  public LayoutNotificationSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationSmallAction, @NonNull TextView notificationSmallDes,
      @NonNull ImageView notificationSmallImvIconApp,
      @NonNull RelativeLayout notificationSmallRlBG) {
    this.rootView = rootView;
    this.notificationSmallAction = notificationSmallAction;
    this.notificationSmallDes = notificationSmallDes;
    this.notificationSmallImvIconApp = notificationSmallImvIconApp;
    this.notificationSmallRlBG = notificationSmallRlBG;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides matching layout params. The addView below attaches the root once,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSmallBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    // The order is action, des, imvIconApp, rlBG. If des is missing, des is reported even when
    // later children are missing too.
    missingId: {
      id = R.id.notificationSmall_action;
      TextView notificationSmallAction = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmallAction == null) {
        break missingId;
      }

      id = R.id.notificationSmall_des;
      TextView notificationSmallDes = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmallDes == null) {
        break missingId;
      }

      id = R.id.notificationSmall_imvIconApp;
      ImageView notificationSmallImvIconApp = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmallImvIconApp == null) {
        break missingId;
      }

      id = R.id.notificationSmall_rlBG;
      RelativeLayout notificationSmallRlBG = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmallRlBG == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new LayoutNotificationSmallBinding((RelativeLayout) rootView, notificationSmallAction,
          notificationSmallDes, notificationSmallImvIconApp, notificationSmallRlBG);
    }
    // The message gives the full resource name of whichever id was being searched when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
