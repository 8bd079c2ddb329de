/*
 * Holds the views of the analyze-type selection dialog as public final fields: six radio buttons,
 * their RadioGroup and the container. Static factories either inflate the dialog_select_analyze
 * layout or wrap a view that is already inflated. Each overload without a component supplies the
 * default component from DataBindingUtil and delegates to the overload that takes one. That
 * overload gets the concrete binding from the data binding library and casts it to this type.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogSelectAnalyzeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton cbAll;

  @NonNull
  public final RadioButton cbApp;

  @NonNull
  public final RadioButton cbDocument;

  @NonNull
  public final RadioButton cbMusic;

  @NonNull
  public final RadioButton cbPhoto;

  @NonNull
  public final RadioButton cbVideo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RadioGroup radioGroup;

  public DialogSelectAnalyzeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton cbAll, RadioButton cbApp, RadioButton cbDocument, RadioButton cbMusic,
      RadioButton cbPhoto, RadioButton cbVideo, ConstraintLayout container,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAll = cbAll;
    this.cbApp = cbApp;
    this.cbDocument = cbDocument;
    this.cbMusic = cbMusic;
    this.cbPhoto = cbPhoto;
    this.cbVideo = cbVideo;
    this.container = container;
    this.radioGroup = radioGroup;
  }

  public static DialogSelectAnalyzeBinding bind(@NonNull View view) {
    // DataBindingUtil returns null as the default component unless the app has set one, and null
    // is then passed through as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectAnalyzeBinding bind(@NonNull View view, Object component) {
    return (DialogSelectAnalyzeBinding)bind(component, view, R.layout.dialog_select_analyze);
  }

  @NonNull
  public static DialogSelectAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectAnalyzeBinding inflate(LayoutInflater inflater, Object component) {
    // The root is inflated with no parent and is not attached, so the caller must add getRoot() to
    // its dialog or window; layout params from a parent are not applied here.
    return (DialogSelectAnalyzeBinding)inflateInternal(inflater, R.layout.dialog_select_analyze, null, false, component);
  }
}
