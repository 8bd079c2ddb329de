/*
 * Binds the layout_notification_alarm layout, whose root is a FrameLayout, to typed fields for its
 * icon, image container and three text views. Inflate builds the tree and hands its root to bind.
 * Bind resolves the five children by id in a fixed order and either returns the finished binding
 * or throws, naming the first child it could not find.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class LayoutNotificationAlarmBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public LayoutNotificationAlarmBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icon, @NonNull FrameLayout image, @NonNull TextView actionText,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.actionText = actionText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching, so a break from any step leaves id
    // pointing at the view that was absent. Order matters: if both tv_action and tv_title are
    // absent, only tv_action is reported.
    missingId: {
      id = R.id.im_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This id comes from the com.appsflyer R class rather than the app's own R, so the layout's
      // image container must carry that id to be found.
      id = com.appsflyer.R.id.image;
      FrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout with a different root type throws
      // ClassCastException even when every child was found.
      return new LayoutNotificationAlarmBinding((FrameLayout) rootView, icon, image, actionText,
          contentText, titleText);
    }
    // Turns the failing numeric id into its resource name for the message; getResources is taken
    // from the root view itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
