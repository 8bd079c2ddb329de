/*
 * Holds the views of the drag-and-drop dialog layout: a ConstraintLayout root, copy and move
 * buttons, and a remember checkbox. inflate builds the tree from R.layout.dialog_drag_drop and
 * passes it to bind, which looks up each required child by id. The binding is built only if all
 * three children are found. The first missing child stops the lookup and raises a
 * NullPointerException naming that resource, so a layout that drops or renames one of these ids
 * fails at bind time.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class DialogDragDropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCopy;

  @NonNull
  public final Button buttonMove;

  @NonNull
  public final CheckBox rememberDrag;

  public DialogDragDropBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCopy,
      @NonNull Button buttonMove, @NonNull CheckBox rememberDrag) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonMove = buttonMove;
    this.rememberDrag = rememberDrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDragDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDragDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the layout's own root as the
    // returned view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_drag_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDragDropBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break to one shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.button_copy;
      Button buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.button_move;
      Button buttonMove = ViewBindings.findChildViewById(rootView, id);
      if (buttonMove == null) {
        break missingId;
      }

      id = R.id.remember_drag;
      CheckBox rememberDrag = ViewBindings.findChildViewById(rootView, id);
      if (rememberDrag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogDragDropBinding((ConstraintLayout) rootView, buttonCopy, buttonMove,
          rememberDrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
