/*
 * Binds the item_single_choice layout, whose root view is itself a CheckedTextView. Both fields
 * therefore hold the same object. inflate builds the view detached, optionally adds it to the
 * parent, and then calls bind, which performs no child lookups.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView itemSingleChoiceTv;

  /**
   * Callers pass the same view twice; the two fields are aliases.
   */
  public ItemSingleChoiceBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView itemSingleChoiceTv) {
    this.rootView = rootView;
    this.itemSingleChoiceTv = itemSingleChoiceTv;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_choice, parent, false);
    if (attachToParent) {
      // The parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChoiceBinding bind(@NonNull View rootView) {
    // An explicit null check, because without child lookups nothing else would dereference
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a CheckedTextView, this cast throws ClassCastException.
    CheckedTextView itemSingleChoiceTv = (CheckedTextView) rootView;

    return new ItemSingleChoiceBinding((CheckedTextView) rootView, itemSingleChoiceTv);
  }
}
