/*
 * Concrete binding for fragment_video_list_playing: the root, the list and the title are looked up
 * into a 3-slot array and passed to the base constructor. A dirty flag then marks a pending
 * rebind. Because the layout has no variables and observes no fields, every rebind just clears
 * that flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class FragmentVideoListPlayingBindingImpl extends FragmentVideoListPlayingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView goes in slot 1 and the title text in slot 2; slot 0 is the root and needs
    // no id entry.
    sViewsWithIds.put(R.id.fragmentVideoListPlaying_rcv, 1);
    sViewsWithIds.put(R.id.fragmentVideoListPlaying_tvTitle, 2);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentVideoListPlayingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentVideoListPlayingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
    // The root is kept here with its ConstraintLayout type, and its tag is cleared once it is
    // held.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so it can be found from that view.
    setRootTag(root);
    // Replaces the all-ones initial flag with 1 and requests a rebind, after every field is
    // assigned.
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
      // For example, after construction the flag is 1, so this returns true until executeBindings
      // runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields, so no observable can report a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to run, so clearing the flag ends the rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
