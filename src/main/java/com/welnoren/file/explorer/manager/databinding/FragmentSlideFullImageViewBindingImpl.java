/*
 * Concrete binding for fragment_slide_full_image_view: it maps the inflated views into a 14-slot
 * array, hands them to the base constructor and tracks a dirty flag for pending bindings. The
 * layout declares no variables or observed fields, so setVariable and onFieldChange change
 * nothing, and executeBindings only clears the flag. Construction always ends with invalidateAll,
 * which marks the binding dirty and asks the library to schedule a rebind.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class FragmentSlideFullImageViewBindingImpl extends FragmentSlideFullImageViewBinding {

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 (the root ConstraintLayout) and
   * slot 1 (frameContainer) have no entry here, yet the constructor reads both from the array and
   * then clears their tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fullImage_headerView, 2);
    sViewsWithIds.put(R.id.fullImage_viewPagerImage, 3);
    sViewsWithIds.put(R.id.fullImage_castLoading, 4);
    sViewsWithIds.put(R.id.fullImage_circularProgressIndicator, 5);
    sViewsWithIds.put(R.id.fullImage_tvLoading, 6);
    sViewsWithIds.put(R.id.fullImage_editModeContainer, 7);
    sViewsWithIds.put(R.id.fullImage_firstContainer, 8);
    sViewsWithIds.put(R.id.fullImage_firstIcon, 9);
    sViewsWithIds.put(R.id.fullImage_firstTitle, 10);
    sViewsWithIds.put(R.id.fullImage_secondContainer, 11);
    sViewsWithIds.put(R.id.fullImage_secondIcon, 12);
    sViewsWithIds.put(R.id.fullImage_secondTitle, 13);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * 14 is the size of the bindings array: slot 0 for the root, slot 1 for frameContainer and slots
   * 2 to 13 for the twelve ids above.
   */
  public FragmentSlideFullImageViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public FragmentSlideFullImageViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means there are no observables to watch. Each slot is cast to the type its
    // view must have, so a layout that puts a different view type under one of these ids makes the
    // cast throw ClassCastException.
    super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (CircularProgressIndicator) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (BaseHeaderView) bindings[2]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (ViewPager2) bindings[3]
            );
    // Once its reference is held, the mapping tag on frameContainer is cleared, as it is for the
    // root two lines below.
    this.frameContainer.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that root later.
    setRootTag(root);
    // Runs after every final field is assigned because it requests a rebind. It also replaces the
    // all-ones initial value of mDirtyFlags with 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because the layout has no variables; any nonzero value means a rebind
        // is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or invalidateAll until executeBindings runs. For example, right
      // after the constructor the flag is 1, so this returns true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as accepted although nothing is stored, so a caller setting any
    // variable gets true and no view changes.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no change can trigger a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a rebind consists only of clearing the flag.
      // hasPendingBindings then returns false until invalidateAll is called again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
