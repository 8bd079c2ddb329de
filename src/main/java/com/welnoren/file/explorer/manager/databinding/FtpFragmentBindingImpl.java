/*
 * Concrete binding for ftp_fragment: it resolves the root, the frame container and eleven
 * id-mapped views into a 13-slot array, casts each one and passes them to the base constructor.
 * After construction a dirty flag marks a pending rebind. The layout has no variables or observed
 * fields, so executeBindings only clears that flag, and setVariable and onFieldChange change
 * nothing.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class FtpFragmentBindingImpl extends FtpFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings receives null for them.
    sIncludes = null;
    // Covers slots 2 to 12. Slot 0 (the root) and slot 1 (frameContainer) are not in this table
    // but are still read from the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ftpFm_imgTop, 2);
    sViewsWithIds.put(R.id.ftpFm_wifiStatus, 3);
    sViewsWithIds.put(R.id.ftpFm_wifiStatusIcon, 4);
    sViewsWithIds.put(R.id.ftpFm_wifiStatusText, 5);
    sViewsWithIds.put(R.id.ftpFm_tvDes, 6);
    sViewsWithIds.put(R.id.ftpFm_shareIp, 7);
    sViewsWithIds.put(R.id.ftpFm_tvIpTitle, 8);
    sViewsWithIds.put(R.id.ftpFm_tvIpData, 9);
    sViewsWithIds.put(R.id.ftpFm_tvImgShareIp, 10);
    sViewsWithIds.put(R.id.ftpFm_tvPathCast, 11);
    sViewsWithIds.put(R.id.ftpFm_btnFtp, 12);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public FtpFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots: the root at 0, frameContainer at 1 and the eleven ids at 2 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public FtpFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type in the layout; for example, slot 12 must be a Button and
    // slot 7 a ConstraintLayout.
    super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (Button) bindings[12]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
    // Both frameContainer and the root have their tags cleared once their references are held.
    this.frameContainer.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be retrieved from it later.
    setRootTag(root);
    // Called after every field is set; it turns the all-ones flag into 1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices because there is nothing to tell apart.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True after construction or invalidateAll until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so the rebind only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
