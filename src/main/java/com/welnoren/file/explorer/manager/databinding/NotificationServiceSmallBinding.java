/*
 * Holds references to the views of the notification_service_small layout: a RelativeLayout root, a
 * progress bar, two text views and a nested RelativeLayout. inflate builds the tree and hands its
 * root to bind. bind finds each required child by id in order and throws, naming the first one
 * that is missing.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class NotificationServiceSmallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView filenameText;

  @NonNull
  public final TextView writtenText;

  /**
   * A RelativeLayout found by id inside the root, separate from rootView. findChildViewById is
   * typed by the variable it is assigned to, so a view of another class under that id fails at the
   * assignment.
   */
  @NonNull
  public final RelativeLayout titleParentLayout;

  public NotificationServiceSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView filenameText,
      @NonNull TextView writtenText, @NonNull RelativeLayout titleParentLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.filenameText = filenameText;
    this.writtenText = writtenText;
    this.titleParentLayout = titleParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationServiceSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationServiceSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so it can supply layout params. Attaching happens separately, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.notification_service_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationServiceSmallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Four lookups run in order, and id is left at whichever one failed. If both text views were
    // missing, the message would name only the filename view's id, the earlier of the two.
    missingId: {
      id = R.id.notification_service_progressBar_small;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_filename_small;
      TextView filenameText = ViewBindings.findChildViewById(rootView, id);
      if (filenameText == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_written_small;
      TextView writtenText = ViewBindings.findChildViewById(rootView, id);
      if (writtenText == null) {
        break missingId;
      }

      id = R.id.notification_service_title_parent_small;
      RelativeLayout titleParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleParentLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout rather than looked up, so a tree whose root is another
      // type fails here even when every child was found.
      return new NotificationServiceSmallBinding((RelativeLayout) rootView, progressBar,
          filenameText, writtenText, titleParentLayout);
    }
    // Reached only by a break. Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
