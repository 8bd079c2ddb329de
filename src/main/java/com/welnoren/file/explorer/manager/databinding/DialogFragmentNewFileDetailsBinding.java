/*
 * Binds the new-file details dialog, a LinearLayout with two text fields registered under the
 * platform text1 and text2 ids. inflate builds the layout and passes it to bind, which must find
 * both fields before it creates the binding; a missing field ends in an exception naming its id.
 * The field names follow the lookup order: firstText is text1 and secondText is text2.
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

public final class DialogFragmentNewFileDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText firstText;

  @NonNull
  public final EditText secondText;

  public DialogFragmentNewFileDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText firstText, @NonNull EditText secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNewFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNewFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflated root the return value, which bind needs; when
    // attachToParent is set, the root is added afterwards.
    View root = inflater.inflate(R.layout.dialog_fragment_new_file_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNewFileDetailsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = android.R.id.text1;
      EditText firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // This lookup is reached only when text1 was found, so a failure here always reports text2.
      id = android.R.id.text2;
      EditText secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new DialogFragmentNewFileDetailsBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
