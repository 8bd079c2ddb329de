/*
 * Concrete binding for the encoding-list dialog. sViewsWithIds gives each view id a slot in the
 * array that mapBindings fills: the switch at 1, the list at 2 and the confirm button at 3, with
 * the RelativeLayout root at 0. The constructor passes those slots to the base class in that
 * order. With no variables, binding only tracks one pending bit, set by invalidateAll and cleared
 * by executeBindings.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class DialogEncodingListBindingImpl extends DialogEncodingListBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialogEncode_cb, 1);
    sViewsWithIds.put(R.id.dialogEncode_list, 2);
    sViewsWithIds.put(R.id.dialogSettingEdt_confirm, 3);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  public DialogEncodingListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 4 slots, the root plus three ids, and must stay larger than the highest slot
    // number in the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DialogEncodingListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SwitchCompat) bindings[1]
        , (ListView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because the only state to track is whether the initial bind has run.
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
    // Only the flag is reset; with no variables, no view is written.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
