/*
 * Binds a color picker row (a CircularColorsView, a RadioButton and a TextView) under a
 * RelativeLayout root using view binding, with no rebind cycle or dirty flag. Inflation goes
 * through bind, which looks up each child by id in order and either returns the filled binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnoren.file.explorer.manager.feature.views.CircularColorsView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ItemColorpickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircularColorsView circularColorsView;

  @NonNull
  public final RadioButton select;

  @NonNull
  public final TextView text;

  public ItemColorpickerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularColorsView circularColorsView, @NonNull RadioButton select,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.circularColorsView = circularColorsView;
    this.select = select;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast from the root view.
    return rootView;
  }

  @NonNull
  public static ItemColorpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemColorpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing the parent gives the root the parent's
    // layout params; the add happens in the next step, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_colorpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorpickerBinding bind(@NonNull View rootView) {
    // id holds the view that was missing when a lookup breaks out of the block
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that was not found; because the checks run in order, only the first missing view is
    // reported.
    missingId: {
      id = R.id.circularColorsView;
      CircularColorsView circularColorsView = ViewBindings.findChildViewById(rootView, id);
      if (circularColorsView == null) {
        break missingId;
      }

      id = R.id.select;
      RadioButton select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // This id is taken from another package's R class, not the app's own; the lookup works the
      // same way.
      id = com.appsflyer.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here.
      return new ItemColorpickerBinding((RelativeLayout) rootView, circularColorsView, select,
          text);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
