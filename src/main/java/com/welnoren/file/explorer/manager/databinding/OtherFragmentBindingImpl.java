/*
 * Concrete binding for other_fragment. It declares no variables and evaluates no expressions, so
 * its rebind cycle only clears a dirty flag. Construction walks the tree once through mapBindings
 * into a ten-slot array, with slot zero as the root, then passes the slots to the parent's typed
 * fields. The dirty flag goes from all bits set, to one after invalidateAll, to zero after
 * executeBindings.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class OtherFragmentBindingImpl extends OtherFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.otherFragment_currentContainer, 2);
    sViewsWithIds.put(R.id.otherFragment_currentTitle, 3);
    sViewsWithIds.put(R.id.otherFragment_currentRecyclerview, 4);
    sViewsWithIds.put(R.id.otherFragment_currentTvEmpty, 5);
    sViewsWithIds.put(R.id.otherFragment_otherContainer, 6);
    sViewsWithIds.put(R.id.otherFragment_otherTitle, 7);
    sViewsWithIds.put(R.id.otherFragment_otherRecyclerview, 8);
    sViewsWithIds.put(R.id.otherFragment_otherTvEmpty, 9);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public OtherFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at zero, the frame container at one, and the eight ids in the table at
    // two through nine.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public OtherFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RelativeLayout) bindings[2]
      , (RecyclerView) bindings[4]
      , (TextView) bindings[3]
      , (TextView) bindings[5]
      , (FrameLayout) bindings[1]
      , (RelativeLayout) bindings[6]
      , (RecyclerView) bindings[8]
      , (TextView) bindings[7]
      , (TextView) bindings[9]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the plain tags the layout used to mark these views for mapping, now that they are
    // resolved. setRootTag then records this binding on the root so a later bind on the same view
    // can find it.
    this.mboundView0.setTag(null);
    this.frameContainer.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so executeBindings runs once after construction.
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
    synchronized(this) {
      // Any nonzero flag means a rebind was requested but executeBindings has not run yet.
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
    // Only resets the flag. With no expressions in the layout, there is nothing to push to the
    // views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to one.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
