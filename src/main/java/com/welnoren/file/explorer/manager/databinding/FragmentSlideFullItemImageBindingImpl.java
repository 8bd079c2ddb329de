/*
 * Concrete binding for fragment_slide_full_item_image: it collects the root and two id-mapped
 * views into a 3-slot array, passes them to the base constructor and keeps a dirty flag. The
 * layout has no variables or observed fields, so setVariable, onFieldChange and executeBindings do
 * no view work. The flag only records whether a rebind is pending, being set by invalidateAll and
 * cleared by executeBindings.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.widget.ExCustomZoomImageView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public class FragmentSlideFullItemImageBindingImpl extends FragmentSlideFullItemImageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the zoom view and slot 2 the text; slot 0, the root, needs no id entry.
    sViewsWithIds.put(R.id.slideFullImage_zoomImage, 1);
    sViewsWithIds.put(R.id.slideFullImage_tvError, 2);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentSlideFullItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root at 0, then the two ids above at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentSlideFullItemImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order differs from slot order: slot 2 goes first as zoomImageTitleText and slot 1
    // second as zoomImage. Swapping them would fail the casts.
    super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ExCustomZoomImageView) bindings[1]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be retrieved from it later.
    setRootTag(root);
    // Called last so the rebind it requests sees every field set; it also turns the all-ones
    // initial flag into 1.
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
      // Nonzero from construction or invalidateAll until executeBindings clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, this never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to evaluate, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
