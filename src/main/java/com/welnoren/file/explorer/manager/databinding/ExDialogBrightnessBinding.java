/*
 * Binds the ex_dialog_brightness layout, a LinearLayout root holding a progress bar and a
 * brightness text label. Both inflate overloads go through bind, which looks up the progress bar
 * and then the label. If either is not found, bind throws a NullPointerException naming the view
 * rather than returning a partly filled holder.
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

public final class ExDialogBrightnessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView brightnessText;

  public ExDialogBrightnessBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView brightnessText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.brightnessText = brightnessText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExDialogBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped, so the caller decides how the view
    // is sized when it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExDialogBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that addView below is the only attaching step; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ex_dialog_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExDialogBrightnessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If both views were absent, only the progress bar's id would be
      // reported, because the search stops at the first miss.
      id = R.id.dialogBrightness_brightness_progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.dialogBrightness_tv_brightness;
      TextView brightnessText = ViewBindings.findChildViewById(rootView, id);
      if (brightnessText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view is not a LinearLayout.
      return new ExDialogBrightnessBinding((LinearLayout) rootView, progressBar, brightnessText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
