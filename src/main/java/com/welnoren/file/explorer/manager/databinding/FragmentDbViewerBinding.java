/*
 * Wraps the fragment_db_viewer layout in a view binding. The inflate calls expand the layout and
 * pass its root to bind. bind finds the loading text and the web view by id and reuses the root
 * itself as contentLayout, so rootView and contentLayout point to the same RelativeLayout.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class FragmentDbViewerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order (root, loadingText, contentLayout, webView) does not match the field
   * order; bind passes its arguments in this order.
   */
  public FragmentDbViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loadingText, @NonNull RelativeLayout contentLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingText = loadingText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDbViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDbViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view itself, so bind receives the
    // layout's root; asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_db_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDbViewerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view being looked for, so the error
    // after the block can name it.
    missingId: {
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Not looked up by id: the root is cast to RelativeLayout and used as the content layout,
      // and any other root type throws ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The resource id webView1 supplies the webView field.
      id = R.id.webView1;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentDbViewerBinding((RelativeLayout) rootView, loadingText, contentLayout,
          webView);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
