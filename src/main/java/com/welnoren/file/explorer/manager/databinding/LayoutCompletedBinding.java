/*
 * Binds the layout_completed layout to typed fields. Inflate builds the view tree and hands its
 * root to bind, which finds the Lottie animation and the completion text by id and returns them
 * together with the root.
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

import com.airbnb.lottie.LottieAnimationView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class LayoutCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Animation indicating completion.
   */
  @NonNull
  public final LottieAnimationView animDone;

  /**
   * Completion text view.
   */
  @NonNull
  public final TextView tvCompleted;

  public LayoutCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animDone, @NonNull TextView tvCompleted) {
    this.rootView = rootView;
    this.animDone = animDone;
    this.tvCompleted = tvCompleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding exactly the id that was
    // not found. Lookups run in field order, so when several views are absent only the first one
    // is reported.
    missingId: {
      id = R.id.layoutCompleted_animDone;
      LottieAnimationView animDone = ViewBindings.findChildViewById(rootView, id);
      if (animDone == null) {
        break missingId;
      }

      id = R.id.layoutCompleted_tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      return new LayoutCompletedBinding((ConstraintLayout) rootView, animDone, tvCompleted);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the absent view; for example, a layout without layoutCompleted_tvCompleted yields a
    // message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
