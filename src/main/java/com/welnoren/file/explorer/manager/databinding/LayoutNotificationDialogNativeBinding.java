/*
 * Binds the layout_notification_dialog_native layout to typed fields for its texts, images, close
 * button and two containers. Inflate builds the tree and passes its root to bind. Bind casts the
 * root to ConstraintLayout for contentLayout and resolves the other nine children by id in a fixed
 * order, then uses that cast root as both rootView and contentLayout. A single missing child stops
 * the whole bind with an exception that names it.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class LayoutNotificationDialogNativeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final ImageView closeButton;

  /**
   * Holds the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView description2Text;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final RelativeLayout titleContainer;

  public LayoutNotificationDialogNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull TextView appNameText, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descriptionText,
      @NonNull TextView description2Text, @NonNull ImageView iconImage, @NonNull ImageView imageView,
      @NonNull LinearLayout textContainer, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.appNameText = appNameText;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.description2Text = description2Text;
    this.iconImage = iconImage;
    this.imageView = imageView;
    this.textContainer = textContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationDialogNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationDialogNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added only when attachToParent is true,
    // and then the parent must not be null.
    View root = inflater.inflate(R.layout.layout_notification_dialog_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationDialogNativeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id at the first absent child. The
    // lookups after it are skipped, so only one missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.notificationDialogNative_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.notificationDialogNative_appName;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.notificationDialogNative_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup is needed because the root serves as contentLayout. A root of another type
      // throws ClassCastException here, after the action, app name and close views were found but
      // before the rest are searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.notificationDialogNative_des;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.notificationDialogNative_des2;
      TextView description2Text = ViewBindings.findChildViewById(rootView, id);
      if (description2Text == null) {
        break missingId;
      }

      id = R.id.notificationDialogNative_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.notificationDialogNative_img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.notificationDialogNative_llText;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.notificationDialogNative_llTitle;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as contentLayout, so getRoot and
      // contentLayout return the same view.
      return new LayoutNotificationDialogNativeBinding(contentLayout, actionText, appNameText,
          closeButton, contentLayout, descriptionText, description2Text, iconImage, imageView,
          textContainer, titleContainer);
    }
    // Only a break reaches this point. For example, a layout without notificationDialogNative_img
    // stops at that lookup, and the message ends with that id's resource name; the two containers
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
