/*
 * Declares the fields for the lost-connection dialog: an inner content ConstraintLayout, an exit
 * image, a title, a description, and cancel and submit text views. The concrete binding hands the
 * matched views to the constructor. Static helpers inflate the dialog_lost_internet layout or bind
 * an existing view, and fall back to the default component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogLostInternetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView exitImage;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView title;

  /**
   * Parameter order, not layout order, decides which view lands in which field, so subclasses must
   * pass the views in exactly this sequence.
   */
  public DialogLostInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentView, ImageView exitImage, TextView cancelButton, TextView description,
      TextView submitButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.exitImage = exitImage;
    this.cancelButton = cancelButton;
    this.description = description;
    this.submitButton = submitButton;
    this.title = title;
  }

  @NonNull
  public static DialogLostInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLostInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is built with no parent and is not attached; the caller places the root.
    return ViewDataBinding.<DialogLostInternetBinding>inflateInternal(inflater, R.layout.dialog_lost_internet, null, false, component);
  }

  public static DialogLostInternetBinding bind(@NonNull View view) {
    // Delegates using the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLostInternetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLostInternetBinding)bind(component, view, R.layout.dialog_lost_internet);
  }
}
