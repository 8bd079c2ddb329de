/*
 * Concrete binding for fragment_video_player: it resolves the root and five id-mapped views into a
 * 6-slot array, casts each to its type and forwards them to the base constructor. A dirty flag is
 * set by invalidateAll and cleared by executeBindings. The layout has no variables or observed
 * fields, so there is no other state, and no view is updated when bindings run.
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

import com.welnoren.file.explorer.manager.utils.video_player.ExVideoCommonView;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class FragmentVideoPlayerBindingImpl extends FragmentVideoPlayerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These five ids fill slots 1 to 5; slot 0 is the root.
    sViewsWithIds.put(R.id.fmFullVideo_ads, 1);
    sViewsWithIds.put(R.id.fmLoadVideo_videoView, 2);
    sViewsWithIds.put(R.id.fmLoadVideo_castLoading, 3);
    sViewsWithIds.put(R.id.fmLoadVideo_circularProgressIndicator, 4);
    sViewsWithIds.put(R.id.fmLoadVideo_tvLoading, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root at 0 and the five ids above at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is cast only to View, while slot 2 must be an ExVideoCommonView or the cast throws.
    super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (CircularProgressIndicator) bindings[4]
            , (TextView) bindings[5]
            , (ExVideoCommonView) bindings[2]
            );
    // The root is held with its ConstraintLayout type, and its tag is cleared.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view for later lookup.
    setRootTag(root);
    // Runs after all fields are assigned; it sets the flag from all ones to 1 and requests a
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there is nothing to tell apart; any nonzero value means a
        // rebind is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings hold when writing.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is accepted and ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a rebind does here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
