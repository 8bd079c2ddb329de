/*
 * Binds the ex_dialog_progress layout, a LinearLayout holding an image, a progress bar and two
 * text labels for the current and total duration. bind searches the four children in a fixed
 * order, updating id before each search, and builds the holder only when every search succeeds.
 * The first absent view ends the labeled block and is reported by its resource name. Both inflate
 * overloads funnel into bind, so the same checks apply to a newly inflated tree and to an existing
 * one.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ExDialogProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView durationImage;

  @NonNull
  public final ProgressBar durationProgressBar;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView durationText;

  public ExDialogProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView durationImage,
      @NonNull ProgressBar durationProgressBar, @NonNull TextView currentText,
      @NonNull TextView durationText) {
    this.rootView = rootView;
    this.durationImage = durationImage;
    this.durationProgressBar = durationProgressBar;
    this.currentText = currentText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params; the manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ex_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExDialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first. If the image and the labels were all missing, the exception
      // would name only the image id.
      id = R.id.dialogProgress_duration_image_tip;
      ImageView durationImage = ViewBindings.findChildViewById(rootView, id);
      if (durationImage == null) {
        break missingId;
      }

      id = R.id.dialogProgress_durationProgressbar;
      ProgressBar durationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (durationProgressBar == null) {
        break missingId;
      }

      id = R.id.dialogProgress_tvCurrent;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below proves all four views exist.
      id = R.id.dialogProgress_tvDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException before any
      // holder exists.
      return new ExDialogProgressBinding((LinearLayout) rootView, durationImage,
          durationProgressBar, currentText, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
