/*
 * Holds the views of the fragment_open_file_dialog layout as final fields and offers static ways
 * to obtain them, either by inflating the layout or by attaching to a view already inflated from
 * it. The one-argument inflate and bind forward to their two-argument forms with the default
 * binding component. The base class then builds the concrete binding that fills these fields.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Abstract because the code that pulls views out of the layout lives in a subclass. Callers obtain
 * instances through inflate or bind.
 */
public abstract class FragmentOpenFileDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView alwaysButton;

  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView justOnceButton;

  @NonNull
  public final ImageView lastAppImage;

  @NonNull
  public final TextView lastAppTitle;

  @NonNull
  public final ImageButton openAsButton;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Receives views the subclass has already found and stores them unchanged. _localFieldCount
   * tells the base class how many observed-field slots to reserve.
   */
  public FragmentOpenFileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alwaysButton, RecyclerView appsList, View divider, TextView justOnceButton,
      ImageView lastAppImage, TextView lastAppTitle, ImageButton openAsButton,
      RelativeLayout loadingContainer, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alwaysButton = alwaysButton;
    this.appsList = appsList;
    this.divider = divider;
    this.justOnceButton = justOnceButton;
    this.lastAppImage = lastAppImage;
    this.lastAppTitle = lastAppTitle;
    this.openAsButton = openAsButton;
    this.loadingContainer = loadingContainer;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentOpenFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOpenFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must add the returned
    // root to a container itself.
    return ViewDataBinding.<FragmentOpenFileDialogBinding>inflateInternal(inflater, R.layout.fragment_open_file_dialog, null, false, component);
  }

  public static FragmentOpenFileDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOpenFileDialogBinding bind(@NonNull View view,
      Object component) {
    // The cast relies on the base call producing the binding registered for
    // fragment_open_file_dialog.
    return (FragmentOpenFileDialogBinding)bind(component, view, R.layout.fragment_open_file_dialog);
  }
}
