/*
 * Binds the ex_layout_clarity_item layout, whose root is a single TextView, so rootView and label
 * refer to the same view. bind does no child lookup; it rejects null and casts, and inflate always
 * ends in that bind.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ExLayoutClarityItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The same object as rootView, under the layout's own view name.
   */
  @NonNull
  public final TextView label;

  public ExLayoutClarityItemBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExLayoutClarityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExLayoutClarityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ex_layout_clarity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExLayoutClarityItemBinding bind(@NonNull View rootView) {
    // A null would otherwise pass both casts and yield a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView fails here with ClassCastException.
    TextView label = (TextView) rootView;

    return new ExLayoutClarityItemBinding((TextView) rootView, label);
  }
}
