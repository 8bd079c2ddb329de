/*
 * Concrete binding for the exit-app dialog. sViewsWithIds gives slots 2 to 7 to the listed ids,
 * slot 1 holds rootRelative, which has no entry in the map, and slot 0 is the root
 * ConstraintLayout. rootRelative and the root have their tags cleared after mapping. With no
 * variables, dirty tracking only records that the first bind is pending.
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

public class DialogExitAppBindingImpl extends DialogExitAppBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers fix the constructor's casts. For example, dialogExit_tv_continue at 7
    // becomes tvContinue through bindings[7].
    sViewsWithIds.put(R.id.dialogExit_nativeAds, 2);
    sViewsWithIds.put(R.id.dialogExit_imgExit, 3);
    sViewsWithIds.put(R.id.dialogExit_tvTitle, 4);
    sViewsWithIds.put(R.id.dialogExit_tvDes, 5);
    sViewsWithIds.put(R.id.dialogExit_tv_exit, 6);
    sViewsWithIds.put(R.id.dialogExit_tv_continue, 7);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public DialogExitAppBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 8 slots: the root at 0, rootRelative at 1 and the six ids at 2 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public DialogExitAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (ImageView) bindings[3]
        , (View) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.rootRelative.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Only the pending flag is cleared; no view is changed because nothing is bound to variables.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
