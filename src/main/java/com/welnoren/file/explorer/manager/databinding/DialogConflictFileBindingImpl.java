/*
 * Keeps the conflict dialog's views in step with its two name variables and three CommonAction
 * variables. Each setter records a bit in mDirtyFlags and schedules a rebind. executeBindings
 * later takes and clears those bits and rewrites only the views whose inputs changed, reading each
 * button's text from its action's title. Clicks travel through three BindingClickListener
 * instances into onBindingClick, which runs the matching action's function. The first bind after
 * construction is a full one, which attaches the listeners and fills every view.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.misc.BindingClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.welnoren.file.explorer.manager.base.util.CommonAction;

public class DialogConflictFileBindingImpl extends DialogConflictFileBinding implements BindingClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout mboundView0;

  @Nullable
  public final View.OnClickListener mCallback1;

  @Nullable
  public final View.OnClickListener mCallback2;

  @Nullable
  public final View.OnClickListener mCallback3;

  // dirty bits: 0x1 replaceAction, 0x2 sourceName, 0x4 renameAction, 0x8 targetName,
  // 0x10 skipAction, 0x20 full rebind
  public long mDirtyFlags = -1L;

  public DialogConflictFileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 6 slots: index 0 is the root ConstraintLayout and 1 to 5 are the text views,
    // cast in the constructor below (5 skip, 4 replace, 3 rename, 2 source name, 1 target name).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogConflictFileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // The views found by mapBindings have their tags cleared once they are held in fields.
    this.btnSkip.setTag(null);
    this.btnReplace.setTag(null);
    this.btnRename.setTag(null);
    this.tvSourceName.setTag(null);
    this.tvTargetName.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new BindingClickListener(this, 3);
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    // Everything is marked dirty and a bind is scheduled, so the buttons get listeners and titles
    // even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned rather than OR-ed, because 0x20 alone passes every mask test in
        // executeBindings, since each mask includes 0x20.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The read takes the same lock the setters and executeBindings use, so it sees a bit set by a
    // setter on another thread.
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
    // Ids map to setters as 4 replaceAction, 7 sourceName, 2 renameAction, 12 targetName and 1
    // skipAction. Any other id returns false to show the variable was not accepted. A value of the
    // wrong type throws ClassCastException at the cast.
    if (4 == variableId) {
      setReplaceAction((CommonAction) variable);
    }
    else if (7 == variableId) {
      setSourceName((String) variable);
    }
    else if (2 == variableId) {
      setRenameAction((CommonAction) variable);
    }
    else if (12 == variableId) {
      setTargetName((String) variable);
    }
    else if (1 == variableId) {
      setSkipAction((CommonAction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReplaceAction(@Nullable CommonAction replaceAction) {
    // All five setters follow the same steps: store the field, set its dirty bit under the lock,
    // notify observers of the property id, then request a rebind. The bits build up until
    // executeBindings clears them.
    this.replaceAction = replaceAction;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setSourceName(@Nullable String sourceName) {
    this.sourceName = sourceName;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setRenameAction(@Nullable CommonAction renameAction) {
    this.renameAction = renameAction;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setTargetName(@Nullable String targetName) {
    this.targetName = targetName;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setSkipAction(@Nullable CommonAction skipAction) {
    this.skipAction = skipAction;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so a field change never
    // triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags inside one lock means a setter that runs after this point sets
    // a fresh bit and is picked up by the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String replaceActionTitle = null;
    java.lang.String sourceName = null;
    com.welnoren.file.explorer.manager.base.util.CommonAction replaceAction = null;
    java.lang.String renameActionTitle = null;
    com.welnoren.file.explorer.manager.base.util.CommonAction renameAction = null;
    java.lang.String targetName = null;
    java.lang.String skipActionTitle = null;
    com.welnoren.file.explorer.manager.base.util.CommonAction skipAction = null;

    replaceAction = this.replaceAction;
    sourceName = this.sourceName;
    renameAction = this.renameAction;
    targetName = this.targetName;
    skipAction = this.skipAction;

    long temp_dirtyFlags = 0;
    // A title is read only when its action changed or on a full rebind; mask 0x21 is replaceAction
    // 0x1 plus full 0x20. For example, after only setReplaceAction the flags are 0x1, so 0x21 &
    // 0x1 is nonzero while 0x24 and 0x30 give zero, and only btnReplace's text is rewritten.
    temp_dirtyFlags = dirtyFlags & 0x21L;

    if (temp_dirtyFlags != 0) {
        // If the action is null, its title stays null and is passed to setText as null.
        if (replaceAction != null) {
            replaceActionTitle = replaceAction.getTitle();
        }
    }

    temp_dirtyFlags = dirtyFlags & 0x24L;

    if (temp_dirtyFlags != 0) {
        if (renameAction != null) {
            renameActionTitle = renameAction.getTitle();
        }
    }

    temp_dirtyFlags = dirtyFlags & 0x30L;

    if (temp_dirtyFlags != 0) {
        if (skipAction != null) {
            skipActionTitle = skipAction.getTitle();
        }
    }

    // Listeners are attached only on a full rebind. They read the action fields when clicked, so a
    // later change of action needs no new listener.
    if ((dirtyFlags & 0x20L) != 0) {
        this.btnSkip.setOnClickListener(mCallback3);
        this.btnReplace.setOnClickListener(mCallback2);
        this.btnRename.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        TextViewBindingAdapter.setText(this.btnSkip, skipActionTitle);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        TextViewBindingAdapter.setText(this.btnReplace, replaceActionTitle);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        TextViewBindingAdapter.setText(this.btnRename, renameActionTitle);
    }
    // Mask 0x22 pairs sourceName 0x2 with a full rebind, and 0x28 below does the same for
    // targetName 0x8.
    if ((dirtyFlags & 0x22L) != 0) {
        TextViewBindingAdapter.setText(this.tvSourceName, sourceName);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        TextViewBindingAdapter.setText(this.tvTargetName, targetName);
    }
  }

  // callback impls
  @Override
  public final void onBindingClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads its action field at click time and runs the action's Function0 only when
    // both the action and its getAction result are non-null. A button whose action is unset
    // therefore does nothing when clicked.
    switch(sourceId) {
      case 1: {
        com.welnoren.file.explorer.manager.base.util.CommonAction renameAction = this.renameAction;
        boolean renameActionGetActionJavaLangObjectNull = false;
        Function0<Unit> renameActionGetAction = null;
        boolean renameActionJavaLangObjectNull = false;
        renameActionJavaLangObjectNull = (renameAction) != (null);
        if (renameActionJavaLangObjectNull) {
            renameActionGetAction = renameAction.getAction();

            renameActionGetActionJavaLangObjectNull = (renameActionGetAction) != (null);
            if (renameActionGetActionJavaLangObjectNull) {
                renameActionGetAction.invoke();
            }
        }
        break;
      }
      case 2: {
        boolean replaceActionGetActionJavaLangObjectNull = false;
        Function0<Unit> replaceActionGetAction = null;
        com.welnoren.file.explorer.manager.base.util.CommonAction replaceAction = this.replaceAction;
        boolean replaceActionJavaLangObjectNull = false;
        replaceActionJavaLangObjectNull = (replaceAction) != (null);
        if (replaceActionJavaLangObjectNull) {
            replaceActionGetAction = replaceAction.getAction();

            replaceActionGetActionJavaLangObjectNull = (replaceActionGetAction) != (null);
            if (replaceActionGetActionJavaLangObjectNull) {
                replaceActionGetAction.invoke();
            }
        }
        break;
      }
      case 3: {
        com.welnoren.file.explorer.manager.base.util.CommonAction skipAction = this.skipAction;
        boolean skipActionJavaLangObjectNull = false;
        Function0<Unit> skipActionGetAction = null;
        boolean skipActionGetActionJavaLangObjectNull = false;
        skipActionJavaLangObjectNull = (skipAction) != (null);
        if (skipActionJavaLangObjectNull) {
            skipActionGetAction = skipAction.getAction();

            skipActionGetActionJavaLangObjectNull = (skipActionGetAction) != (null);
            if (skipActionGetActionJavaLangObjectNull) {
                skipActionGetAction.invoke();
            }
        }
        break;
      }
    }
  }

}
