/*
 * Binds the namepathswitch_preference layout, a LinearLayout root with two ThemedImageButton
 * children exposed as delete and edit. inflate builds the tree and hands it to bind. bind looks up
 * both children by id, checking delete first, and throws a NullPointerException naming the id that
 * is missing.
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

import com.welnoren.file.explorer.manager.feature.views.ThemedImageButton;
import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Every field is final and assigned once, so a re-inflated layout needs a new binding.
 */
public final class NamepathswitchPreferenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemedImageButton delete;

  @NonNull
  public final ThemedImageButton edit;

  public NamepathswitchPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull ThemedImageButton delete, @NonNull ThemedImageButton edit) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamepathswitchPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamepathswitchPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params that match parent
    // without adding it; addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.namepathswitch_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamepathswitchPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Example: if edit is missing, delete is found, id becomes R.id.edit and the break skips the
    // return. The exception message then ends with that id's full resource name.
    missingId: {
      id = R.id.delete;
      ThemedImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ThemedImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new NamepathswitchPreferenceBinding((LinearLayout) rootView, delete, edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
