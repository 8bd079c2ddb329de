/*
 * Binds the layout_notification_native layout, a RelativeLayout root holding two TextViews and one
 * ImageView, to typed fields. inflate builds the view tree and calls bind. bind looks up the three
 * children by id in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first child it could not find.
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

public final class LayoutNotificationNativeBinding implements ViewBinding {
  /**
   * Layout root: the same object bind received and getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView notificationNativeAction;

  @NonNull
  public final TextView notificationNativeDes;

  @NonNull
  public final ImageView notificationNativeImg;

  /**
   * Takes the children in the order bind finds them and performs no null checks itself.
   */
  public LayoutNotificationNativeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationNativeAction, @NonNull TextView notificationNativeDes,
      @NonNull ImageView notificationNativeImg) {
    this.rootView = rootView;
    this.notificationNativeAction = notificationNativeAction;
    this.notificationNativeDes = notificationNativeDes;
    this.notificationNativeImg = notificationNativeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a hierarchy itself if it is
    // to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching happens through addView
    // below, when requested.
    View root = inflater.inflate(R.layout.layout_notification_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationNativeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    // Three lookups run in the order action, des, img. If des and img are both absent, id still
    // holds notificationNative_des at the break, so that is the name reported.
    missingId: {
      id = R.id.notificationNative_action;
      TextView notificationNativeAction = ViewBindings.findChildViewById(rootView, id);
      if (notificationNativeAction == null) {
        break missingId;
      }

      id = R.id.notificationNative_des;
      TextView notificationNativeDes = ViewBindings.findChildViewById(rootView, id);
      if (notificationNativeDes == null) {
        break missingId;
      }

      id = R.id.notificationNative_img;
      ImageView notificationNativeImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationNativeImg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; otherwise ClassCastException is
      // thrown.
      return new LayoutNotificationNativeBinding((RelativeLayout) rootView,
          notificationNativeAction, notificationNativeDes, notificationNativeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
