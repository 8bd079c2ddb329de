/*
 * Binds the layout_notification_detector layout, whose root is a RelativeLayout, to typed fields
 * for an icon, an action text, a description text and a background layout. Inflate produces the
 * tree and passes its root to bind. Bind looks up the four children by id and either builds the
 * binding or throws with the name of the first one missing.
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

public final class LayoutNotificationDetectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout backgroundLayout;

  public LayoutNotificationDetectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView actionText, @NonNull TextView descriptionText,
      @NonNull RelativeLayout backgroundLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.actionText = actionText;
    this.descriptionText = descriptionText;
    this.backgroundLayout = backgroundLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationDetectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so the label break exits with id naming
    // the first absent view; views after it are not searched.
    missingId: {
      id = R.id.notificationNative_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Resolves the action text through the notificationSmall_action id, and later lookups use
      // other notificationSmall ids, while the icon uses a notificationNative id; the layout must
      // define all four ids.
      id = R.id.notificationSmall_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.notificationSmall_des2;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.notificationSmall_rlBG;
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new LayoutNotificationDetectorBinding((RelativeLayout) rootView, icon, actionText,
          descriptionText, backgroundLayout);
    }
    // Reached only from a break; the resource name of the failing id is appended to the message,
    // for example a layout lacking notificationSmall_des2 reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
