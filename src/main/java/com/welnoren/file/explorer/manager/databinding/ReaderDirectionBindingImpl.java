/*
 * Concrete binding for reader_direction, with no variables or expressions. It resolves the tree
 * into fourteen slots with mapBindings: the root at zero and the thirteen ids in its table at one
 * through thirteen. It then passes the slots to the abstract parent in the parent's parameter
 * order. Construction schedules one rebind, and executeBindings only clears the dirty flag.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class ReaderDirectionBindingImpl extends ReaderDirectionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.firstPermission_container, 1);
    sViewsWithIds.put(R.id.firstPermission_img, 2);
    sViewsWithIds.put(R.id.firstPermission_tv_title, 3);
    sViewsWithIds.put(R.id.firstPermission_tvDes, 4);
    sViewsWithIds.put(R.id.firstPermission_btnAllow, 5);
    sViewsWithIds.put(R.id.secondPermission_container, 6);
    sViewsWithIds.put(R.id.secondPermission_img, 7);
    sViewsWithIds.put(R.id.secondPermission_tv_title, 8);
    sViewsWithIds.put(R.id.secondPermission_tvDes, 9);
    sViewsWithIds.put(R.id.secondPermission_tvDetail, 10);
    sViewsWithIds.put(R.id.secondPermission_btnAllow, 11);
    sViewsWithIds.put(R.id.readerDirection_loadingContainer, 12);
    sViewsWithIds.put(R.id.circularProgressIndicator, 13);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public ReaderDirectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: the thirteen table entries plus the root at zero, which needs no id to be
    // found.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  /**
   * Receives the already mapped slots; the other constructor is the one that walks the tree.
   */
  public ReaderDirectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Follows superclass parameter order. The secondContainer parameter receives slot 6
    // (secondPermission_container) and loadingContainer receives slot 12
    // (readerDirection_loadingContainer). firstTitle receives slot 4 (firstPermission_tvDes) and
    // firstDescription receives slot 3.
    super(bindingComponent, root, 0
      , (CircularProgressIndicator) bindings[13]
      , (Button) bindings[5]
      , (ConstraintLayout) bindings[1]
      , (ImageView) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      , (ConstraintLayout) bindings[6]
      , (Button) bindings[11]
      , (ConstraintLayout) bindings[12]
      , (ImageView) bindings[7]
      , (TextView) bindings[9]
      , (TextView) bindings[10]
      , (TextView) bindings[8]
      );
    // The root is kept here because the parent declares no field for it.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag, which the layout uses as a binding marker, before setRootTag
    // attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so executeBindings runs once.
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
    // Any nonzero flag means invalidateAll ran but executeBindings has not yet.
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
    // Only resets the flag; no view values depend on it.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits set until the constructor's invalidateAll narrows it to one.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
