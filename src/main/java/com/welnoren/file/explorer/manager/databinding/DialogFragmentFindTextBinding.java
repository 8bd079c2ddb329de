/*
 * Holds direct references to the find-and-replace dialog's views: three check boxes and the two
 * text fields for the search and replacement text, under a LinearLayout root. Inflation goes
 * through the three-argument inflate, which always hands the new root to bind. bind looks up each
 * child in a fixed order and stops at the first one not found, so only that one id appears in the
 * error. The binding stores the views and holds no state of its own.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class DialogFragmentFindTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox matchCaseCheck;

  @NonNull
  public final CheckBox regexCheck;

  @NonNull
  public final CheckBox replaceCheck;

  @NonNull
  public final EditText textToFind;

  @NonNull
  public final EditText textToReplace;

  public DialogFragmentFindTextBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox matchCaseCheck, @NonNull CheckBox regexCheck,
      @NonNull CheckBox replaceCheck, @NonNull EditText textToFind,
      @NonNull EditText textToReplace) {
    this.rootView = rootView;
    this.matchCaseCheck = matchCaseCheck;
    this.regexCheck = regexCheck;
    this.replaceCheck = replaceCheck;
    this.textToFind = textToFind;
    this.textToReplace = textToReplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFindTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFindTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so bind checks the root and not the parent;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_fragment_find_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFindTextBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup writes id before it searches, so when a break leaves the block, id still names
    // the view that was not found. For example, if match_case_check is found but regex_check is
    // absent, the break follows and the message names regex_check.
    missingId: {
      id = R.id.match_case_check;
      CheckBox matchCaseCheck = ViewBindings.findChildViewById(rootView, id);
      if (matchCaseCheck == null) {
        break missingId;
      }

      id = R.id.regex_check;
      CheckBox regexCheck = ViewBindings.findChildViewById(rootView, id);
      if (regexCheck == null) {
        break missingId;
      }

      id = R.id.replace_check;
      CheckBox replaceCheck = ViewBindings.findChildViewById(rootView, id);
      if (replaceCheck == null) {
        break missingId;
      }

      id = R.id.text_to_find;
      EditText textToFind = ViewBindings.findChildViewById(rootView, id);
      if (textToFind == null) {
        break missingId;
      }

      id = R.id.text_to_replace;
      EditText textToReplace = ViewBindings.findChildViewById(rootView, id);
      if (textToReplace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children have been found.
      return new DialogFragmentFindTextBinding((LinearLayout) rootView, matchCaseCheck, regexCheck,
          replaceCheck, textToFind, textToReplace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
