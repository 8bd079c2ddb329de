/*
 * Concrete binding for dialog_remove_ads with no variables and no observed fields. The constructor
 * maps the root and four id-tagged views into an array and hands views 1 to 4 to the base fields.
 * It then marks the binding dirty so that a rebind is requested, but executeBindings only clears
 * the flag.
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

import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Fills the view fields of DialogRemoveAdsBinding from the ids of dialog_remove_ads.xml; it has no variables.
 */
public class DialogRemoveAdsBindingImpl extends DialogRemoveAdsBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to its slot in the bindings array. Slot 0 is the root, so slots 1 to 4 fill the
    // constructor's TextView arguments in this order.
    sViewsWithIds.put(R.id.dialogRemoveAds_tvTitle, 1);
    sViewsWithIds.put(R.id.dialogRemoveAds_tvDes, 2);
    sViewsWithIds.put(R.id.dialogRemoveAds_btnRemove, 3);
    sViewsWithIds.put(R.id.dialogRemoveAds_btnCancel, 4);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public DialogRemoveAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DialogRemoveAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, which matches onFieldChange never observing anything.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared here, then setRootTag marks the root view with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, and any nonzero value makes hasPendingBindings return true.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With nothing to bind, a pass just clears the flags, so hasPendingBindings returns false
        // afterwards.
        mDirtyFlags = 0;
    }
  }
}
