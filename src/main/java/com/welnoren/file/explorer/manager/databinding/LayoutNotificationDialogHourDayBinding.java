/*
 * Binds the layout_notification_dialog_hour_day layout to typed fields for its action and title
 * texts, close and setting buttons, two icons and a title row. Inflate builds the tree and hands
 * its root to bind. Bind casts the root to RelativeLayout for dialogLayout and resolves the other
 * children by id in order, then passes the root twice to the constructor so that rootView and
 * dialogLayout are the same object.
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

public final class LayoutNotificationDialogHourDayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView iconNotifyImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final TextView titleText;

  public LayoutNotificationDialogHourDayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionText, @NonNull ImageView closeButton,
      @NonNull RelativeLayout dialogLayout, @NonNull ImageView iconImage,
      @NonNull ImageView iconNotifyImage, @NonNull RelativeLayout titleLayout,
      @NonNull ImageView settingButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.closeButton = closeButton;
    this.dialogLayout = dialogLayout;
    this.iconImage = iconImage;
    this.iconNotifyImage = iconNotifyImage;
    this.titleLayout = titleLayout;
    this.settingButton = settingButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationDialogHourDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationDialogHourDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_notification_dialog_hour_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationDialogHourDayBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break always leaves id naming the child that
    // could not be found. The cast for dialogLayout sits between two lookups and does not change
    // id.
    missingId: {
      id = R.id.hourDayNotifyDialog_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.hourDayNotifyDialog_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root itself serves as dialogLayout, so no lookup is done for it. A root that is not a
      // RelativeLayout throws ClassCastException here, after the action and close views were
      // already found.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.hourDayNotifyDialog_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.hourDayNotifyDialog_iconNotify;
      ImageView iconNotifyImage = ViewBindings.findChildViewById(rootView, id);
      if (iconNotifyImage == null) {
        break missingId;
      }

      id = R.id.hourDayNotifyDialog_ll_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.hourDayNotifyDialog_setting;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.hourDayNotifyDialog_tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The same cast root fills both the rootView and dialogLayout parameters, which keeps
      // getRoot and dialogLayout returning one view.
      return new LayoutNotificationDialogHourDayBinding(dialogLayout, actionText, closeButton,
          dialogLayout, iconImage, iconNotifyImage, titleLayout, settingButton, titleText);
    }
    // Converts the id left by the break into its resource name; for example, if
    // hourDayNotifyDialog_setting is absent, the message names that id and the title text is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
