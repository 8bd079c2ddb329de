/*
 * Holds the views of the cleaner-suggestion dialog as public final fields: an exit image, a title,
 * a description, and exit and continue texts. Static factories either inflate
 * dialog_suggest_cleaner or wrap a view that is already inflated. Each overload without a
 * component takes the default component from DataBindingUtil and delegates to the overload that
 * takes one, which casts the binding the data binding library returns to this type.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogSuggestCleanerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView exitImage;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final TextView title;

  public DialogSuggestCleanerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView exitImage, TextView continueButton, TextView description, TextView exitButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitImage = exitImage;
    this.continueButton = continueButton;
    this.description = description;
    this.exitButton = exitButton;
    this.title = title;
  }

  public static DialogSuggestCleanerBinding bind(@NonNull View view) {
    // DataBindingUtil returns null as the default component unless the app has set one, and null
    // is then passed through as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSuggestCleanerBinding bind(@NonNull View view, Object component) {
    return (DialogSuggestCleanerBinding)bind(component, view, R.layout.dialog_suggest_cleaner);
  }

  @NonNull
  public static DialogSuggestCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSuggestCleanerBinding inflate(LayoutInflater inflater, Object component) {
    // The root is inflated with no parent and is not attached, so the caller must add getRoot() to
    // the dialog or window that shows it.
    return (DialogSuggestCleanerBinding)inflateInternal(inflater, R.layout.dialog_suggest_cleaner, null, false, component);
  }
}
