/*
 * Declares the binding for the file-conflict dialog layout: five text views show the source name,
 * the target name and the skip, replace and rename buttons, and fields hold the two names and
 * three CommonAction objects. Callers get an instance from inflate, which inflates
 * R.layout.dialog_conflict_file without attaching it, or from bind, which wraps a view already
 * inflated from that layout. Both one-argument forms use the default binding component. Values
 * reach the screen only through the abstract setters, which DialogConflictFileBindingImpl
 * implements by storing the value and scheduling a rebind.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogConflictFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView btnReplace;

  @NonNull
  public final TextView btnRename;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final TextView tvTargetName;

  /**
   * These public fields hold the last values given to the setters. Assigning them directly marks
   * nothing dirty, so executeBindings would not push the new value to the views.
   */
  public CommonAction replaceAction;

  public String sourceName;

  public CommonAction renameAction;

  public String targetName;

  public CommonAction skipAction;

  public DialogConflictFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSkip, TextView btnReplace, TextView btnRename, TextView tvSourceName,
      TextView tvTargetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.btnReplace = btnReplace;
    this.btnRename = btnRename;
    this.tvSourceName = tvSourceName;
    this.tvTargetName = tvTargetName;
  }

  public abstract void setReplaceAction(@Nullable CommonAction replaceAction);

  public abstract void setSourceName(@Nullable String sourceName);

  public abstract void setRenameAction(@Nullable CommonAction renameAction);

  public abstract void setTargetName(@Nullable String targetName);

  public abstract void setSkipAction(@Nullable CommonAction skipAction);

  @NonNull
  public static DialogConflictFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConflictFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root belongs to no view group and
    // the caller must place it, for example as dialog content.
    return ViewDataBinding.<DialogConflictFileBinding>inflateInternal(inflater, R.layout.dialog_conflict_file, null, false, component);
  }

  public static DialogConflictFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConflictFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library builds for the view, and the cast assumes it
    // is this type.
    return (DialogConflictFileBinding)bind(component, view, R.layout.dialog_conflict_file);
  }
}
