/*
 * Holds the root and the two TextViews of the layout_notification_native_small layout. inflate
 * produces the views and bind pulls each child out by id. The binding is built only when both
 * children are found; otherwise bind throws with the missing resource's name.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class LayoutNotificationNativeSmallBinding implements ViewBinding {
  /**
   * Root of this layout; getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView notificationNativeSmallAction;

  @NonNull
  public final TextView notificationNativeSmallDes;

  /**
   * No checks here, so callers other than bind must supply non-null views themselves.
   */
  public LayoutNotificationNativeSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationNativeSmallAction,
      @NonNull TextView notificationNativeSmallDes) {
    this.rootView = rootView;
    this.notificationNativeSmallAction = notificationNativeSmallAction;
    this.notificationNativeSmallDes = notificationNativeSmallDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationNativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationNativeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout params. Attach stays false, so addView below is
    // the only attach step.
    View root = inflater.inflate(R.layout.layout_notification_native_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationNativeSmallBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    // With two lookups, action is checked first; if both are missing, the error names
    // notificationNativeSmall_action.
    missingId: {
      id = R.id.notificationNativeSmall_action;
      TextView notificationNativeSmallAction = ViewBindings.findChildViewById(rootView, id);
      if (notificationNativeSmallAction == null) {
        break missingId;
      }

      id = R.id.notificationNativeSmall_des;
      TextView notificationNativeSmallDes = ViewBindings.findChildViewById(rootView, id);
      if (notificationNativeSmallDes == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or ClassCastException is thrown.
      return new LayoutNotificationNativeSmallBinding((RelativeLayout) rootView,
          notificationNativeSmallAction, notificationNativeSmallDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so the message ends in id/ followed by
    // the missing entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
