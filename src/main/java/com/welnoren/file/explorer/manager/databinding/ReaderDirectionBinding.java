/*
 * Declares the typed view fields of the reader_direction layout. There are two permission panels,
 * each with an image, texts and an allow button, plus a loading panel with a Material circular
 * progress indicator. The class is abstract: inflate and bind route through ViewDataBinding, which
 * builds the generated implementation for this layout id and returns it cast to this type. The
 * one-argument forms use the default binding component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ReaderDirectionBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Button firstAllowButton;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView firstDescription;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final Button secondAllowButton;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView secondDescription;

  @NonNull
  public final TextView secondDetail;

  /**
   * The implementation supplies each view already resolved from the tree, in this parameter order,
   * so each field holds exactly the view passed at its position.
   */
  public ReaderDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator, Button firstAllowButton,
      ConstraintLayout firstContainer, ImageView firstImage, TextView firstTitle,
      TextView firstDescription, ConstraintLayout secondContainer, Button secondAllowButton,
      ConstraintLayout loadingContainer, ImageView secondImage, TextView secondTitle,
      TextView secondDescription, TextView secondDetail) {
    // _localFieldCount is how many observable fields the superclass tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.firstAllowButton = firstAllowButton;
    this.firstContainer = firstContainer;
    this.firstImage = firstImage;
    this.firstTitle = firstTitle;
    this.firstDescription = firstDescription;
    this.secondContainer = secondContainer;
    this.secondAllowButton = secondAllowButton;
    this.loadingContainer = loadingContainer;
    this.secondImage = secondImage;
    this.secondTitle = secondTitle;
    this.secondDescription = secondDescription;
    this.secondDetail = secondDetail;
  }

  @NonNull
  public static ReaderDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the app-wide default component, which is null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderDirectionBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates without a parent or attachment, so the caller must add the returned root to its
    // hierarchy.
    return (ReaderDirectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reader_direction, null, false, _bindingComponent);
  }

  public static ReaderDirectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderDirectionBinding bind(@NonNull View view, Object _bindingComponent) {
    // The layout id tells the library which generated binding class to build for the view.
    return (ReaderDirectionBinding)bind(_bindingComponent, view, R.layout.reader_direction);
  }
}
