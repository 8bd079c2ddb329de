/*
 * Holds the views of a layout with a LinearLayout root and a single EditText. bind finds the
 * EditText through the platform id android.R.id.edit rather than an app id, and throws a
 * NullPointerException naming that id if the child is missing. inflate creates the tree from
 * R.layout.dialog_fragment_edittext and then calls bind.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class DialogFragmentEdittextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etEdit;

  public DialogFragmentEdittextBinding(@NonNull LinearLayout rootView, @NonNull EditText etEdit) {
    this.rootView = rootView;
    this.etEdit = etEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = android.R.id.edit;
      EditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogFragmentEdittextBinding((LinearLayout) rootView, etEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
