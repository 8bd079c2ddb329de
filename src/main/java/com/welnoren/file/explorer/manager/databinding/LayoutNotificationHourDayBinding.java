/*
 * Wraps the layout_notification_hour_day layout so callers reach its four children through typed
 * fields instead of repeated lookups. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks each required child up by id in a fixed order and builds the binding
 * only when all four are present; otherwise it throws, naming the first missing id. The fields are
 * final and set once by the constructor, so a binding keeps the views it was built from.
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

public final class LayoutNotificationHourDayBinding implements ViewBinding {
  /**
   * Root of the layout: the same view that was given to bind and that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView hourDayNotifyAction;

  @NonNull
  public final TextView hourDayNotifyTvTitle;

  @NonNull
  public final ImageView notificationNativeIcon;

  @NonNull
  public final RelativeLayout notificationSmallRlBG;

  public LayoutNotificationHourDayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hourDayNotifyAction, @NonNull TextView hourDayNotifyTvTitle,
      @NonNull ImageView notificationNativeIcon, @NonNull RelativeLayout notificationSmallRlBG) {
    this.rootView = rootView;
    this.hourDayNotifyAction = hourDayNotifyAction;
    this.hourDayNotifyTvTitle = hourDayNotifyTvTitle;
    this.notificationNativeIcon = notificationNativeIcon;
    this.notificationSmallRlBG = notificationSmallRlBG;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationHourDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes become no layout params and
    // the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationHourDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it. Attach stays false, so the
    // view is added only by the addView below, once, when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_hour_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationHourDayBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.hourDayNotify_action;
      TextView hourDayNotifyAction = ViewBindings.findChildViewById(rootView, id);
      if (hourDayNotifyAction == null) {
        break missingId;
      }

      id = R.id.hourDayNotify_tvTitle;
      TextView hourDayNotifyTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (hourDayNotifyTvTitle == null) {
        break missingId;
      }

      id = R.id.notificationNative_icon;
      ImageView notificationNativeIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationNativeIcon == null) {
        break missingId;
      }

      id = R.id.notificationSmall_rlBG;
      RelativeLayout notificationSmallRlBG = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmallRlBG == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutNotificationHourDayBinding((RelativeLayout) rootView, hourDayNotifyAction,
          hourDayNotifyTvTitle, notificationNativeIcon, notificationSmallRlBG);
    }
    // Reached only by a break, with id still holding the child that failed. For example, if the
    // action view is found but the title is not, the message names hourDayNotify_tvTitle in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
