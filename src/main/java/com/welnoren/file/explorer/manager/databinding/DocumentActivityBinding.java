/*
 * Gives typed access to the document_activity screen: a content frame, a header, a banner frame,
 * and a lower bar with a page number label and a page slider. inflate builds the tree and
 * delegates to bind, which finds six child views in a fixed order and builds the holder only after
 * all are present. The id variable always holds the id last searched for, so when a lookup returns
 * null the code after the labeled block names exactly that view in the exception.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class DocumentActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  /**
   * The lookup's generic return is assigned to BaseHeaderView, so a different view type under that
   * id fails with ClassCastException at this point.
   */
  @NonNull
  public final BaseHeaderView headerView;

  @NonNull
  public final FrameLayout nativeBanner;

  @NonNull
  public final RelativeLayout lowerButtons;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final SeekBar pageSlider;

  public DocumentActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentView, @NonNull BaseHeaderView headerView,
      @NonNull FrameLayout nativeBanner, @NonNull RelativeLayout lowerButtons,
      @NonNull TextView pageNumber, @NonNull SeekBar pageSlider) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.headerView = headerView;
    this.nativeBanner = nativeBanner;
    this.lowerButtons = lowerButtons;
    this.pageNumber = pageNumber;
    this.pageSlider = pageSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the XML layout params be resolved against parent
    // before the optional manual addView.
    View root = inflater.inflate(R.layout.document_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentActivityBinding bind(@NonNull View rootView) {
    // Each step assigns id before searching. For example, if the page number label is absent, id
    // is R.id.pageNumber when the block is left, and the message names that resource.
    int id;
    missingId: {
      id = R.id.document_contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.document_headerView;
      BaseHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.document_nativeBanner;
      FrameLayout nativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (nativeBanner == null) {
        break missingId;
      }

      id = R.id.lowerButtons;
      RelativeLayout lowerButtons = ViewBindings.findChildViewById(rootView, id);
      if (lowerButtons == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pageSlider;
      SeekBar pageSlider = ViewBindings.findChildViewById(rootView, id);
      if (pageSlider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root itself must be a RelativeLayout or the
      // cast throws.
      return new DocumentActivityBinding((RelativeLayout) rootView, contentView, headerView,
          nativeBanner, lowerButtons, pageNumber, pageSlider);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry in the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
