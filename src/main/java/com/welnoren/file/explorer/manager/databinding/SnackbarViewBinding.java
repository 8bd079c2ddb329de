/*
 * View binding for the snackbar_view layout. bind looks up two buttons, a card and a message text
 * in a fixed order, and wraps them with the root ConstraintLayout, which is also stored as
 * rootAlias. The first missing view stops binding with an exception that names its id.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class SnackbarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final TextView messageText;

  public SnackbarViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull Button cancelButton, @NonNull CardView cardView,
      @NonNull ConstraintLayout rootAlias, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.rootAlias = rootAlias;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is a separate step.
    View root = inflater.inflate(R.layout.snackbar_view, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: action button, cancel button, card, then message text. id holds the
    // one being searched for, so the first miss decides which name the exception reports.
    missingId: {
      id = R.id.snackBarActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.snackBarCancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.snackBarCardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Same object as rootView; no lookup is involved, so this step never breaks out.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.snackBarTextTV;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new SnackbarViewBinding((ConstraintLayout) rootView, actionButton, cancelButton,
          cardView, rootAlias, messageText);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
