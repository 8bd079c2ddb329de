/*
 * Concrete binding for the create-zip dialog. sViewsWithIds maps each view id to a slot in the
 * array that mapBindings fills, and the constructor hands slots 1 to 6 to the base class fields
 * while slot 0 stays the root. With no variables, the dirty-flag cycle only records that a first
 * bind is pending: invalidateAll sets one bit and executeBindings clears it without touching any
 * view.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.textfield.TextInputLayout;

public class DialogCreateZipBindingImpl extends DialogCreateZipBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialogCreateZip_container, 1);
    sViewsWithIds.put(R.id.dialogCreateZip_tvTitle, 2);
    sViewsWithIds.put(R.id.dialogCreateZip_edt, 3);
    sViewsWithIds.put(R.id.dialogCreateZip_menu, 4);
    sViewsWithIds.put(R.id.dialogCreateZip_cancel, 5);
    sViewsWithIds.put(R.id.dialogCreateZip_rename, 6);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public DialogCreateZipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 7: the root at 0 plus the six ids at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public DialogCreateZipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (TextInputLayout) bindings[3]
        , (Spinner) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag("layout/dialog_create_zip_0");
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
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag makes hasPendingBindings return false; there is nothing to write to the
    // views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
