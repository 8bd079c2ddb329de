/*
 * Binds the ex_layout_clarity layout, whose root is its only named view, so rootView and root
 * refer to the same LinearLayout. bind does no child lookup; it only rejects null and casts, so it
 * accepts any LinearLayout.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ExLayoutClarityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under the layout's own view name.
   */
  @NonNull
  public final LinearLayout root;

  public ExLayoutClarityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExLayoutClarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExLayoutClarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ex_layout_clarity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExLayoutClarityBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass both casts and produce a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any view that is not a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;

    return new ExLayoutClarityBinding((LinearLayout) rootView, root);
  }
}
