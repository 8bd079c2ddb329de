/*
 * Binds the layout_scan_progress layout, whose ConstraintLayout root holds a
 * ChangeColorGradientView, a Material CircularProgressIndicator and two TextViews. inflate creates
 * the views and bind resolves each child by id. bind returns a binding with every field set, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnoren.file.explorer.manager.feature.views.ChangeColorGradientView;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutScanProgressBinding implements ViewBinding {
  /**
   * ConstraintLayout root; getRoot returns it, and the cast in bind requires this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ChangeColorGradientView. The generic lookup in bind is cast to this class, so a
   * different view class under R.id.scanProgressView_bg throws ClassCastException.
   */
  @NonNull
  public final ChangeColorGradientView scanProgressViewBg;

  /**
   * Progress indicator bound from R.id.scanProgressView_circularProgressIndicator.
   */
  @NonNull
  public final CircularProgressIndicator scanProgressViewCircularProgressIndicator;

  @NonNull
  public final TextView scanProgressViewTvProgress;

  @NonNull
  public final TextView scanProgressViewTvScanning;

  /**
   * Takes the four children in the same order bind finds them; no null checks happen here.
   */
  public LayoutScanProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeColorGradientView scanProgressViewBg,
      @NonNull CircularProgressIndicator scanProgressViewCircularProgressIndicator,
      @NonNull TextView scanProgressViewTvProgress, @NonNull TextView scanProgressViewTvScanning) {
    this.rootView = rootView;
    this.scanProgressViewBg = scanProgressViewBg;
    this.scanProgressViewCircularProgressIndicator = scanProgressViewCircularProgressIndicator;
    this.scanProgressViewTvProgress = scanProgressViewTvProgress;
    this.scanProgressViewTvScanning = scanProgressViewTvScanning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does the attaching, once, if asked.
    View root = inflater.inflate(R.layout.layout_scan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanProgressBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    // Four lookups run in the order bg, indicator, tvProgress, tvScanning. If the indicator is
    // absent, its id is reported and the text views are never searched.
    missingId: {
      id = R.id.scanProgressView_bg;
      ChangeColorGradientView scanProgressViewBg = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressViewBg == null) {
        break missingId;
      }

      id = R.id.scanProgressView_circularProgressIndicator;
      CircularProgressIndicator scanProgressViewCircularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressViewCircularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.scanProgressView_tvProgress;
      TextView scanProgressViewTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressViewTvProgress == null) {
        break missingId;
      }

      id = R.id.scanProgressView_tvScanning;
      TextView scanProgressViewTvScanning = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressViewTvScanning == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a ConstraintLayout root.
      return new LayoutScanProgressBinding((ConstraintLayout) rootView, scanProgressViewBg,
          scanProgressViewCircularProgressIndicator, scanProgressViewTvProgress,
          scanProgressViewTvScanning);
    }
    // Reached only by a break. id holds the failed lookup, and its package:type/entry name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
