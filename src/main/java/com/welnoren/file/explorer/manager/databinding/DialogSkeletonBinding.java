/*
 * Wraps a layout whose root is a LinearLayout with one title TextView, using plain view binding.
 * inflate builds the view tree and passes the root to bind. bind looks up the title and either
 * returns a new binding or throws, naming the id that could not be found.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class DialogSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  public DialogSkeletonBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params; the view is then added
    // by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkeletonBinding bind(@NonNull View rootView) {
    // Leaving the block means the title view was not found.
    int id;
    missingId: {
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other root type fails here
      // even when the title is found.
      return new DialogSkeletonBinding((LinearLayout) rootView, title);
    }
    // getResourceName turns the numeric id into its resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
