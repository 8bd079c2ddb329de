/*
 * View binding for the simplerow layout. inflate builds the tree, and bind looks up a text view
 * and an image view by id, then wraps them with the root RelativeLayout. The root is stored twice,
 * as rootView and rootAlias, and any missing child makes bind throw.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class SimplerowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView firstline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout rootAlias;

  public SimplerowBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstline,
      @NonNull ImageView icon, @NonNull RelativeLayout rootAlias) {
    this.rootView = rootView;
    this.firstline = firstline;
    this.icon = icon;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplerowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplerowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.simplerow, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplerowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the id that was not found.
    missingId: {
      id = R.id.firstline;
      TextView firstline = ViewBindings.findChildViewById(rootView, id);
      if (firstline == null) {
        break missingId;
      }

      // The icon id comes from com.appsflyer.R, not the app's R class, so the view in the layout
      // must carry that id.
      id = com.appsflyer.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootAlias is the same object as rootView, cast once more to RelativeLayout.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      return new SimplerowBinding((RelativeLayout) rootView, firstline, icon, rootAlias);
    }
    // Reports the first missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
