/*
 * Binds the ex_dialog_volume layout, a LinearLayout holding a tip image, a progress bar and a
 * volume text label. bind checks the three children in that order and stops at the first one
 * absent, turning its id into a resource name for the NullPointerException. inflate never returns
 * a holder without running those checks.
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

public final class ExDialogVolumeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView volumeText;

  public ExDialogVolumeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTip,
      @NonNull ProgressBar progressBar, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.imageTip = imageTip;
    this.progressBar = progressBar;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExDialogVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExDialogVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only supplies layout params; the view is attached by the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ex_dialog_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExDialogVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is reassigned before each search, a miss on the progress bar reports
      // dialogVolume_progressbar and not the image id that was checked before it.
      id = R.id.dialogVolume_image_tip;
      ImageView imageTip = ViewBindings.findChildViewById(rootView, id);
      if (imageTip == null) {
        break missingId;
      }

      id = R.id.dialogVolume_progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.dialogVolume_tv_volume;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout fails the
      // cast here.
      return new ExDialogVolumeBinding((LinearLayout) rootView, imageTip, progressBar, volumeText);
    }
    // The resource lookup itself throws Resources.NotFoundException if the id is unknown to the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
