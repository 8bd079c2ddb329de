/*
 * Wraps the item_junk_header layout: a root RelativeLayout with a check box, an arrow image, a
 * background layout, a logo, a name text, a divider view and a size text. The field names do not
 * follow the ids. ckHeader becomes itemCleanHeaderCheckbox, itemClean_header_arrow becomes
 * itemCleanHeaderDrop, and itemJunkHeader_line becomes itemCleanHeaderTv. Both inflate overloads
 * build the tree detached, optionally add it to the parent, and then call bind. bind resolves
 * every child by id and throws a NullPointerException naming the first id it cannot find.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ItemJunkHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox itemCleanHeaderCheckbox;

  @NonNull
  public final ImageView itemCleanHeaderDrop;

  @NonNull
  public final RelativeLayout itemCleanHeaderLayout;

  @NonNull
  public final ImageView itemCleanHeaderLogo;

  @NonNull
  public final TextView itemCleanHeaderName;

  /**
   * Typed as a plain View, not a TextView; it is bound to the itemJunkHeader_line id.
   */
  @NonNull
  public final View itemCleanHeaderTv;

  @NonNull
  public final TextView itemCleanHeaderTvSize;

  public ItemJunkHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox itemCleanHeaderCheckbox, @NonNull ImageView itemCleanHeaderDrop,
      @NonNull RelativeLayout itemCleanHeaderLayout, @NonNull ImageView itemCleanHeaderLogo,
      @NonNull TextView itemCleanHeaderName, @NonNull View itemCleanHeaderTv,
      @NonNull TextView itemCleanHeaderTvSize) {
    this.rootView = rootView;
    this.itemCleanHeaderCheckbox = itemCleanHeaderCheckbox;
    this.itemCleanHeaderDrop = itemCleanHeaderDrop;
    this.itemCleanHeaderLayout = itemCleanHeaderLayout;
    this.itemCleanHeaderLogo = itemCleanHeaderLogo;
    this.itemCleanHeaderName = itemCleanHeaderName;
    this.itemCleanHeaderTv = itemCleanHeaderTv;
    this.itemCleanHeaderTvSize = itemCleanHeaderTvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the header unattached, with no parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.item_junk_header, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id still set to that view's id, and the code after the
    // block reports that id.
    missingId: {
      id = R.id.ckHeader;
      // The child lookup searches below the root, so a view with this id must be a descendant of
      // the root; the root itself is not matched.
      AppCompatCheckBox itemCleanHeaderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanHeaderCheckbox == null) {
        break missingId;
      }

      id = R.id.itemClean_header_arrow;
      ImageView itemCleanHeaderDrop = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanHeaderDrop == null) {
        break missingId;
      }

      // Looked up as a child, so this background layout is a separate RelativeLayout nested inside
      // the root, not the root itself.
      id = R.id.itemClean_header_bg;
      RelativeLayout itemCleanHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanHeaderLayout == null) {
        break missingId;
      }

      id = R.id.itemClean_header_img;
      ImageView itemCleanHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanHeaderLogo == null) {
        break missingId;
      }

      id = R.id.item_header_name;
      TextView itemCleanHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanHeaderName == null) {
        break missingId;
      }

      id = R.id.itemJunkHeader_line;
      // Stays a plain View, so the line can be any view type in the layout without breaking this
      // cast.
      View itemCleanHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanHeaderTv == null) {
        break missingId;
      }

      id = R.id.tvHeaderSize;
      TextView itemCleanHeaderTvSize = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanHeaderTvSize == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // after all seven lookups have succeeded.
      return new ItemJunkHeaderBinding((RelativeLayout) rootView, itemCleanHeaderCheckbox,
          itemCleanHeaderDrop, itemCleanHeaderLayout, itemCleanHeaderLogo, itemCleanHeaderName,
          itemCleanHeaderTv, itemCleanHeaderTvSize);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
