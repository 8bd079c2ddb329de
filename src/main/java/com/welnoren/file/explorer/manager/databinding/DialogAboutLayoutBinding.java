/*
 * Typed holder for the about dialog layout. It keeps twenty-two views passed in by the subclass:
 * plain TextViews, CustomEllipsizeTextViews and six ConstraintLayout rows. It also declares two
 * String fields and three CommonAction fields that the constructor does not set, so they stay null
 * until assigned. The static bind methods wrap an existing view tree, and the inflate methods
 * create a new one, filling in DataBindingUtil's default component when none is given.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.widget.CustomEllipsizeTextView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogAboutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ConstraintLayout appRow;

  @NonNull
  public final ConstraintLayout rateRow;

  @NonNull
  public final ConstraintLayout shareRow;

  @NonNull
  public final ConstraintLayout feedbackRow;

  @NonNull
  public final ConstraintLayout privacyRow;

  @NonNull
  public final ConstraintLayout termsRow;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView developerText;

  /**
   * Declared as CustomEllipsizeTextView rather than TextView, so the view the subclass passes must
   * be of that class.
   */
  @NonNull
  public final CustomEllipsizeTextView descriptionText;

  @NonNull
  public final CustomEllipsizeTextView changelogText;

  @NonNull
  public final CustomEllipsizeTextView licenseText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final CustomEllipsizeTextView websiteText;

  @NonNull
  public final CustomEllipsizeTextView supportText;

  @NonNull
  public final TextView buildText;

  @NonNull
  public final TextView labelAppName;

  @NonNull
  public final TextView labelVersion;

  @NonNull
  public final TextView labelDeveloper;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelSource;

  /**
   * This field and the four after it are not touched by the constructor, so each reads null until
   * some code assigns it.
   */
  public String primaryText;

  public CommonAction secondaryAction;

  public CommonAction tertiaryAction;

  public String secondaryText;

  public CommonAction primaryAction;

  /**
   * The subclass must pass the twenty-two views in exactly this order. Many share TextView or
   * ConstraintLayout, so a swap would still compile but store the wrong view.
   */
  public DialogAboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView versionText, ConstraintLayout appRow, ConstraintLayout rateRow,
      ConstraintLayout shareRow, ConstraintLayout feedbackRow, ConstraintLayout privacyRow,
      ConstraintLayout termsRow, TextView copyrightText, TextView developerText,
      CustomEllipsizeTextView descriptionText, CustomEllipsizeTextView changelogText,
      CustomEllipsizeTextView licenseText, TextView contactText,
      CustomEllipsizeTextView websiteText, CustomEllipsizeTextView supportText, TextView buildText,
      TextView labelAppName, TextView labelVersion, TextView labelDeveloper, TextView labelEmail,
      TextView labelSource) {
    // Only the views are stored here; the local field count is kept by the base.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.versionText = versionText;
    this.appRow = appRow;
    this.rateRow = rateRow;
    this.shareRow = shareRow;
    this.feedbackRow = feedbackRow;
    this.privacyRow = privacyRow;
    this.termsRow = termsRow;
    this.copyrightText = copyrightText;
    this.developerText = developerText;
    this.descriptionText = descriptionText;
    this.changelogText = changelogText;
    this.licenseText = licenseText;
    this.contactText = contactText;
    this.websiteText = websiteText;
    this.supportText = supportText;
    this.buildText = buildText;
    this.labelAppName = labelAppName;
    this.labelVersion = labelVersion;
    this.labelDeveloper = labelDeveloper;
    this.labelEmail = labelEmail;
    this.labelSource = labelSource;
  }

  public static DialogAboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAboutLayoutBinding bind(@NonNull View view, Object component) {
    // The layout id lets the base check that the view came from dialog_about_layout before the
    // cast.
    return (DialogAboutLayoutBinding) bind(component, view, R.layout.dialog_about_layout);
  }

  @NonNull
  public static DialogAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With no parent and no attaching, the root is inflated without parent layout params, and the
    // caller must place it.
    return (DialogAboutLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_about_layout, null, false, component);
  }
}
