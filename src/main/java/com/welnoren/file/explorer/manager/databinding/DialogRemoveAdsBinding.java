/*
 * Declares the binding for the remove-ads dialog. It holds four TextView fields for the title, the
 * description and two buttons. Its static inflate and bind methods tie the binding to
 * R.layout.dialog_remove_ads, and each one-argument form passes the default binding component to
 * its two-argument form.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Data binding base for the remove-ads offer dialog.
 */
public abstract class DialogRemoveAdsBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final TextView btnCancel;

  /**
   * The constructor only stores the views it is given; DialogRemoveAdsBindingImpl finds them in
   * the inflated layout and passes them in.
   */
  public DialogRemoveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvDes, TextView btnRemove, TextView btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDes = tvDes;
    this.btnRemove = btnRemove;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching (null, false), so the caller places the root
    // view in the dialog itself.
    return ViewDataBinding.<DialogRemoveAdsBinding>inflateInternal(inflater, R.layout.dialog_remove_ads, null, false, component);
  }

  public static DialogRemoveAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRemoveAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_remove_ads, since bind is given
    // that layout id.
    return (DialogRemoveAdsBinding)bind(component, view, R.layout.dialog_remove_ads);
  }
}
