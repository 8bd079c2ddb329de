/*
 * View binding for the selectedcolors_preference layout. inflate builds the view tree, and bind
 * finds its single required child, a CircularColorsView, by id, then wraps it with the root
 * LinearLayout. A missing child makes bind throw instead of returning a partial binding.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnoren.file.explorer.manager.feature.views.CircularColorsView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class SelectedcolorsPreferenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircularColorsView colorsView;

  public SelectedcolorsPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull CircularColorsView colorsView) {
    this.rootView = rootView;
    this.colorsView = colorsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedcolorsPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedcolorsPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching, when asked for, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.selectedcolors_preference, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedcolorsPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the error path with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.colorsection;
      CircularColorsView colorsView = ViewBindings.findChildViewById(rootView, id);
      if (colorsView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind fails with a ClassCastException on a view of
      // another type.
      return new SelectedcolorsPreferenceBinding((LinearLayout) rootView, colorsView);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
