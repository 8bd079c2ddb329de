/*
 * Wraps the item_junk layout, whose root LinearLayout holds a check box, an icon and three text
 * views for name, description and size. Both inflate overloads create the view tree detached. If
 * asked, they add it to the parent themselves, and they always finish in bind. bind looks up each
 * child by id and builds the holder. It fails fast with a NullPointerException naming the first id
 * it cannot find, so a layout change that drops or renames one of these views shows up as soon as
 * a row is inflated.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ItemJunkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox itemJunkCkItem;

  @NonNull
  public final ImageView itemJunkIcon;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout itemJunkLayoutContainer;

  @NonNull
  public final TextView itemJunkTvDes;

  @NonNull
  public final TextView itemJunkTvName;

  @NonNull
  public final TextView itemJunkTvSize;

  public ItemJunkBinding(@NonNull LinearLayout rootView, @NonNull CheckBox itemJunkCkItem,
      @NonNull ImageView itemJunkIcon, @NonNull LinearLayout itemJunkLayoutContainer,
      @NonNull TextView itemJunkTvDes, @NonNull TextView itemJunkTvName,
      @NonNull TextView itemJunkTvSize) {
    this.rootView = rootView;
    this.itemJunkCkItem = itemJunkCkItem;
    this.itemJunkIcon = itemJunkIcon;
    this.itemJunkLayoutContainer = itemJunkLayoutContainer;
    this.itemJunkTvDes = itemJunkTvDes;
    this.itemJunkTvName = itemJunkTvName;
    this.itemJunkTvSize = itemJunkTvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout parameters
    // for that parent; the attach itself happens on the next lines.
    View root = inflater.inflate(R.layout.item_junk, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found. The code after the block turns that id into the error message, so the assignment
    // order here decides which id gets reported.
    missingId: {
      id = R.id.itemJunk_ckItem;
      CheckBox itemJunkCkItem = ViewBindings.findChildViewById(rootView, id);
      if (itemJunkCkItem == null) {
        break missingId;
      }

      id = R.id.itemJunk_icon;
      ImageView itemJunkIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemJunkIcon == null) {
        break missingId;
      }

      // The container is the root view itself, so it needs no lookup and has no failure case. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemJunkLayoutContainer = (LinearLayout) rootView;

      id = R.id.itemJunk_tvDes;
      TextView itemJunkTvDes = ViewBindings.findChildViewById(rootView, id);
      if (itemJunkTvDes == null) {
        break missingId;
      }

      id = R.id.itemJunk_tvName;
      TextView itemJunkTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemJunkTvName == null) {
        break missingId;
      }

      id = R.id.itemJunk_tvSize;
      TextView itemJunkTvSize = ViewBindings.findChildViewById(rootView, id);
      if (itemJunkTvSize == null) {
        break missingId;
      }

      return new ItemJunkBinding((LinearLayout) rootView, itemJunkCkItem, itemJunkIcon,
          itemJunkLayoutContainer, itemJunkTvDes, itemJunkTvName, itemJunkTvSize);
    }
    // Turns the numeric id into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
