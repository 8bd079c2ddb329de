/*
 * Concrete binding for other_item_category_view, with no variables or expressions. Its constructor
 * maps the tree into six slots, the root at zero and five id-matched children after it, and hands
 * them to the parent's fields. It then clears the root's tag and schedules one rebind, which only
 * resets the dirty flag.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class OtherItemCategoryViewBindingImpl extends OtherItemCategoryViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.otherItemSubCategoryIconContainer, 1);
    sViewsWithIds.put(R.id.otherItemSubCategory_imgIcon, 2);
    sViewsWithIds.put(R.id.otherItemSubCategory_subIcon, 3);
    sViewsWithIds.put(R.id.otherItemSubCategory_tvName, 4);
    sViewsWithIds.put(R.id.otherItemSubCategory_tvData, 5);
  }

  public OtherItemCategoryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public OtherItemCategoryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order. dataText takes slot five
    // (the tvData id) and nameText takes slot four (the tvName id).
    super(bindingComponent, root, 0
      , (RelativeLayout) bindings[0]
      , (ConstraintLayout) bindings[1]
      , (ImageView) bindings[2]
      , (ImageView) bindings[3]
      , (TextView) bindings[5]
      , (TextView) bindings[4]
      );
    // rootLayout is the same view as the root, so this clears the plain tag the layout placed
    // there. setRootTag then attaches this binding to the root under the library's own key.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // A nonzero flag means a rebind is still pending.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag, since the layout has nothing to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits set until the constructor's invalidateAll replaces it with one.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
