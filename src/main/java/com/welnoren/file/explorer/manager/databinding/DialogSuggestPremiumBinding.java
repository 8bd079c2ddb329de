/*
 * Holds direct references to the views of the dialog_suggest_premium layout and offers static
 * factories that either inflate that layout or attach to an existing view tree. The overloads
 * without a component forward DataBindingUtil's default component, so both routes end in
 * ViewDataBinding's internal machinery, which creates the concrete subclass for that layout id.
 * Callers never construct this abstract type directly; the subclass constructor passes the found
 * views here, and each final field is set once.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogSuggestPremiumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView trialButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView optionText1;

  @NonNull
  public final TextView title;

  public DialogSuggestPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView trialButton, ConstraintLayout container, TextView firstText,
      TextView thirdText, TextView description, TextView discount, TextView optionText1,
      TextView title) {
    // The superclass records the component, the root view and the number of observable local
    // fields; the subclass in this document passes zero for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.trialButton = trialButton;
    this.container = container;
    this.firstText = firstText;
    this.thirdText = thirdText;
    this.description = description;
    this.discount = discount;
    this.optionText1 = optionText1;
    this.title = title;
  }

  @NonNull
  public static DialogSuggestPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  public static DialogSuggestPremiumBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent is given and attach is false, so the root is returned detached and its XML layout
    // params are not resolved against any container; the caller must add it where it is shown.
    return ViewDataBinding.<DialogSuggestPremiumBinding>inflateInternal(inflater, R.layout.dialog_suggest_premium, null, false, component);
  }

  public static DialogSuggestPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  public static DialogSuggestPremiumBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from dialog_suggest_premium, because the base bind
    // looks up the binding by that layout id.
    return (DialogSuggestPremiumBinding)bind(component, view, R.layout.dialog_suggest_premium);
  }
}
