/*
 * Holds typed references to the views of the slide menu layout: its ConstraintLayout root, a
 * nested ConstraintLayout, an ImageView, three TextViews and seven SwitchMaterial toggles. inflate
 * builds the view tree from R.layout.layout_slide_menu and hands it to bind. bind looks up each
 * required child by id and constructs the binding only when all twelve are found; otherwise it
 * throws, naming the first id it could not find. Callers then reach the views through the public
 * final fields or through getRoot.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Instances are fixed holders: every field is final and set once by the constructor, so a freshly
 * inflated layout needs a new binding.
 */
public final class LayoutSlideMenuBinding implements ViewBinding {
  /**
   * The inflated root itself; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctHeaderNav;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchMaterial installNotify;

  @NonNull
  public final SwitchMaterial suggestionNotifyBattery;

  @NonNull
  public final SwitchMaterial suggestionNotifyClean;

  @NonNull
  public final SwitchMaterial swAutoOpenApp;

  @NonNull
  public final SwitchMaterial swHideFile;

  @NonNull
  public final SwitchMaterial swNotify;

  @NonNull
  public final TextView changeLanguageText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final SwitchMaterial uninstallNotify;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one was
   * found before this runs.
   */
  public LayoutSlideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctHeaderNav, @NonNull ImageView appIcon, @NonNull TextView title,
      @NonNull SwitchMaterial installNotify, @NonNull SwitchMaterial suggestionNotifyBattery,
      @NonNull SwitchMaterial suggestionNotifyClean, @NonNull SwitchMaterial swAutoOpenApp,
      @NonNull SwitchMaterial swHideFile, @NonNull SwitchMaterial swNotify,
      @NonNull TextView changeLanguageText, @NonNull TextView rateText,
      @NonNull SwitchMaterial uninstallNotify) {
    this.rootView = rootView;
    this.ctHeaderNav = ctHeaderNav;
    this.appIcon = appIcon;
    this.title = title;
    this.installNotify = installNotify;
    this.suggestionNotifyBattery = suggestionNotifyBattery;
    this.suggestionNotifyClean = suggestionNotifyClean;
    this.swAutoOpenApp = swAutoOpenApp;
    this.swHideFile = swHideFile;
    this.swNotify = swNotify;
    this.changeLanguageText = changeLanguageText;
    this.rateText = rateText;
    this.uninstallNotify = uninstallNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached;
    // the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_slide_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideMenuBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // Each lookup breaks out of this labeled block on the first null; the block ends in a return,
    // so the code after it runs only on a failed lookup.
    missingId: {
      id = R.id.homeFm_ctHeaderNav;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none of them has the id.
      ConstraintLayout ctHeaderNav = ViewBindings.findChildViewById(rootView, id);
      if (ctHeaderNav == null) {
        break missingId;
      }

      id = R.id.navHeader_imvApp;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.navHeader_tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.settingFm_installNotify;
      SwitchMaterial installNotify = ViewBindings.findChildViewById(rootView, id);
      if (installNotify == null) {
        break missingId;
      }

      id = R.id.settingFm_suggestionNotifyBattery;
      SwitchMaterial suggestionNotifyBattery = ViewBindings.findChildViewById(rootView, id);
      if (suggestionNotifyBattery == null) {
        break missingId;
      }

      id = R.id.settingFm_suggestionNotifyClean;
      SwitchMaterial suggestionNotifyClean = ViewBindings.findChildViewById(rootView, id);
      if (suggestionNotifyClean == null) {
        break missingId;
      }

      id = R.id.settingFm_swAutoOpenApp;
      SwitchMaterial swAutoOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (swAutoOpenApp == null) {
        break missingId;
      }

      id = R.id.settingFm_swHideFile;
      SwitchMaterial swHideFile = ViewBindings.findChildViewById(rootView, id);
      if (swHideFile == null) {
        break missingId;
      }

      id = R.id.settingFm_swNotify;
      SwitchMaterial swNotify = ViewBindings.findChildViewById(rootView, id);
      if (swNotify == null) {
        break missingId;
      }

      id = R.id.settingFm_tvChangeLanguage;
      TextView changeLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageText == null) {
        break missingId;
      }

      id = R.id.settingFm_tvRate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.settingFm_uninstallNotify;
      SwitchMaterial uninstallNotify = ViewBindings.findChildViewById(rootView, id);
      if (uninstallNotify == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the order of the checks above decides
      // which missing id gets reported.
      return new LayoutSlideMenuBinding((ConstraintLayout) rootView, ctHeaderNav, appIcon, title,
          installNotify, suggestionNotifyBattery, suggestionNotifyClean, swAutoOpenApp, swHideFile,
          swNotify, changeLanguageText, rateText, uninstallNotify);
    }
    // Example: if only the rate text is absent, every lookup through changeLanguageText succeeds
    // and id is R.id.settingFm_tvRate. getResourceName then turns it into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
