/*
 * Holds the thank-you layout's views for direct access without data binding expressions. inflate
 * creates the layout and optionally attaches it, then passes the root to bind, which looks up each
 * required child by id and fails fast if one is absent. The root doubles as the container, so
 * rootView and thankYouContainer always refer to the same object.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ActivityThankYouBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final ConstraintLayout thankYouContainer;

  @NonNull
  public final TextView titleText;

  public ActivityThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView splashImage, @NonNull ConstraintLayout thankYouContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.splashImage = splashImage;
    this.thankYouContainer = thankYouContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as thankYouContainer.
    return rootView;
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply to the root without
    // attaching it yet. attachToParent set to true therefore needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankYouBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, so the error
    // below can name it.
    missingId: {
      id = R.id.thankYou_imgSplash;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      // The root view serves both as the binding root and as the container.
      ConstraintLayout thankYouContainer = (ConstraintLayout) rootView;

      id = R.id.thankYou_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the container.
      return new ActivityThankYouBinding(thankYouContainer, splashImage, thankYouContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if thankYou_tv_title is absent, id still holds that value and its resource name
    // ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
