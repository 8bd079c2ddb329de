/*
 * Exposes the seven views of the activity_policy layout as final fields, including the root. Its
 * bind and inflate entry points route through ViewDataBinding with DataBindingUtil's default
 * component unless the caller passes one. ActivityPolicyBindingImpl supplies the views through the
 * constructor.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ActivityPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout checkBoxContainer;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final TextView startAppView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments are positional, so ActivityPolicyBindingImpl must pass them in this order; swapped
   * TextViews would compile yet point titleView, contentView or startAppView at the wrong widget.
   */
  public ActivityPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CheckBox checkBox, RelativeLayout checkBoxContainer,
      ImageView splashImage, TextView startAppView, TextView contentView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.checkBoxContainer = checkBoxContainer;
    this.splashImage = splashImage;
    this.startAppView = startAppView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  public static ActivityPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPolicyBinding bind(View view, Object component) {
    // The cast relies on view having been inflated from R.layout.activity_policy, so that
    // ViewDataBinding.bind returns this binding type.
    return (ActivityPolicyBinding)bind(component, view, R.layout.activity_policy);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPolicyBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to the window or
    // hierarchy.
    return (ActivityPolicyBinding)inflateInternal(inflater, R.layout.activity_policy, null, false, component);
  }
}
