/*
 * Holds direct references to the nine views of the notification_service_big layout: a LinearLayout
 * root, a progress bar, and several label and value text views. Callers either inflate the layout,
 * which builds the view tree and hands its root to bind, or pass an already inflated tree straight
 * to bind. bind looks up each child by id in a fixed order and builds the binding only when every
 * lookup succeeds. Otherwise it throws, naming the first id that was absent. The fields are final
 * and set once, so a binding always points at the views of the tree it was built from.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class NotificationServiceBigBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot. bind casts the view it receives to LinearLayout, so
   * a tree with another root type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView filenameView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView filenameText;

  @NonNull
  public final TextView timeRemainingLabel;

  @NonNull
  public final TextView transferRateLabel;

  @NonNull
  public final TextView writtenLabel;

  @NonNull
  public final TextView timeRemainingText;

  @NonNull
  public final TextView transferRateText;

  @NonNull
  public final TextView writtenText;

  /**
   * Stores the given views without checking them. Only bind guarantees none is null, so code that
   * calls this directly must supply views from one tree itself.
   */
  public NotificationServiceBigBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filenameView, @NonNull ProgressBar progressBar,
      @NonNull TextView filenameText, @NonNull TextView timeRemainingLabel,
      @NonNull TextView transferRateLabel, @NonNull TextView writtenLabel,
      @NonNull TextView timeRemainingText, @NonNull TextView transferRateText,
      @NonNull TextView writtenText) {
    this.rootView = rootView;
    this.filenameView = filenameView;
    this.progressBar = progressBar;
    this.filenameText = filenameText;
    this.timeRemainingLabel = timeRemainingLabel;
    this.transferRateLabel = transferRateLabel;
    this.writtenLabel = writtenLabel;
    this.timeRemainingText = timeRemainingText;
    this.transferRateText = transferRateText;
    this.writtenText = writtenText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static NotificationServiceBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationServiceBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent can still generate layout
    // params for the root, and the inflater returns the layout's own root rather than the parent,
    // which is what bind needs; the root is then added by hand.
    View root = inflater.inflate(R.layout.notification_service_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView with findChildViewById, one id at a time. The first lookup that
   * returns null breaks out of the labeled block.
   */
  @NonNull
  public static NotificationServiceBigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed; the only normal exit is the return at its
    // end. For example, if the filename view is found but the progress bar is not, id still holds
    // the progress bar's id when the break lands, and the exception below names that id.
    missingId: {
      id = R.id.notification_service_filename_big;
      TextView filenameView = ViewBindings.findChildViewById(rootView, id);
      if (filenameView == null) {
        break missingId;
      }

      id = R.id.notification_service_progressBar_big;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_filename_big;
      TextView filenameText = ViewBindings.findChildViewById(rootView, id);
      if (filenameText == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_timeRemaining_big;
      TextView timeRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingLabel == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_transferRate_big;
      TextView transferRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferRateLabel == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_written_big;
      TextView writtenLabel = ViewBindings.findChildViewById(rootView, id);
      if (writtenLabel == null) {
        break missingId;
      }

      id = R.id.notification_service_timeRemaining_big;
      TextView timeRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingText == null) {
        break missingId;
      }

      id = R.id.notification_service_transferRate_big;
      TextView transferRateText = ViewBindings.findChildViewById(rootView, id);
      if (transferRateText == null) {
        break missingId;
      }

      id = R.id.notification_service_written_big;
      TextView writtenText = ViewBindings.findChildViewById(rootView, id);
      if (writtenText == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root is cast rather than looked up because it is the view
      // that was passed in.
      return new NotificationServiceBigBinding((LinearLayout) rootView, filenameView, progressBar,
          filenameText, timeRemainingLabel, transferRateLabel, writtenLabel, timeRemainingText,
          transferRateText, writtenText);
    }
    // Converts the numeric id into its full resource name for the message. This runs only on
    // failure, so a successful bind does no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
