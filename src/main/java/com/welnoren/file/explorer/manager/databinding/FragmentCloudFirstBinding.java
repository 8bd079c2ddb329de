/*
 * Typed holder for the fragment_cloud_first layout. The static inflate and bind entry points go
 * through ViewDataBinding, which builds the concrete subclass for this layout id. That subclass
 * then calls the constructor with the nineteen views it found, and the constructor stores them in
 * final fields. The one-argument overloads use DataBindingUtil's default component and pass it to
 * the two-argument forms.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentCloudFirstBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountListContainer;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Frame that holds the fragment's content; unlike the other views, the subclass reaches it
   * through an unkeyed slot rather than an id entry.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginOtherText;

  @NonNull
  public final LinearLayout editModeContainer;

  @NonNull
  public final View editModeShadow;

  @NonNull
  public final ConstraintLayout editModeView;

  @NonNull
  public final LinearLayout logOutContainer;

  @NonNull
  public final ImageView logOutIcon;

  @NonNull
  public final TextView logOutTitle;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final LinearLayout renameContainer;

  @NonNull
  public final ImageView renameIcon;

  @NonNull
  public final TextView renameTitle;

  @NonNull
  public final ImageView topImage;

  /**
   * The parameter order differs from the order the fields are declared in, and callers must follow
   * the parameter order exactly. Several parameters share a type, such as the five TextViews and
   * three ConstraintLayouts, so passing two of them in swapped positions still compiles but binds
   * the wrong views.
   */
  public FragmentCloudFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountListContainer, FrameLayout contentFrame, Button loginButton,
      LinearLayout editModeContainer, ConstraintLayout editModeView, View editModeShadow,
      FloatingActionButton floatingActionButton, ImageView topImage, LinearLayout logOutContainer,
      ImageView logOutIcon, TextView logOutTitle, ConstraintLayout loginContainer,
      RecyclerView accountList, LinearLayout renameContainer, ImageView renameIcon,
      TextView renameTitle, TextView addText, TextView descriptionText, TextView loginOtherText) {
    // _localFieldCount is how many observable fields the base class tracks for this binding; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountListContainer = accountListContainer;
    this.contentFrame = contentFrame;
    this.loginButton = loginButton;
    this.editModeContainer = editModeContainer;
    this.editModeView = editModeView;
    this.editModeShadow = editModeShadow;
    this.floatingActionButton = floatingActionButton;
    this.topImage = topImage;
    this.logOutContainer = logOutContainer;
    this.logOutIcon = logOutIcon;
    this.logOutTitle = logOutTitle;
    this.loginContainer = loginContainer;
    this.accountList = accountList;
    this.renameContainer = renameContainer;
    this.renameIcon = renameIcon;
    this.renameTitle = renameTitle;
    this.addText = addText;
    this.descriptionText = descriptionText;
    this.loginOtherText = loginOtherText;
  }

  @NonNull
  public static FragmentCloudFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered globally through DataBindingUtil, which may be null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCloudFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and no attaching, so the returned binding's root has no parent
    // until the caller adds it somewhere. The layout id tells the library which binding class to
    // build.
    return ViewDataBinding.<FragmentCloudFirstBinding>inflateInternal(inflater, R.layout.fragment_cloud_first, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentCloudFirstBinding bind(@NonNull View view) {
    // Same as the two-argument form, but with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCloudFirstBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id so the library builds the binding for this layout from a view that
    // already exists, then casts the result to this type.
    return (FragmentCloudFirstBinding)bind(bindingComponent, view, R.layout.fragment_cloud_first);
  }
}
