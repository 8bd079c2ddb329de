/*
 * Holds the views of ftp_fragment and hands them back through inflate and bind factories as this
 * abstract type. The views are a top image, a Wi-Fi status row with icon and text, a description,
 * an IP block with title, value and share image, a path text, a button and a frame container.
 * inflate builds a new, unattached tree from the layout, while bind wraps an existing root.
 * FtpFragmentBindingImpl gives all twelve views to the constructor, which stores them in final
 * fields.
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

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class FtpFragmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, which the subclass reads without an id entry in its table.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Bound to id ftpFm_btnFtp, at slot 12.
   */
  @NonNull
  public final Button sharePathButton;

  @NonNull
  public final ImageView topImage;

  /**
   * Bound to id ftpFm_shareIp, at slot 7.
   */
  @NonNull
  public final ConstraintLayout shareIpLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * Bound to id ftpFm_tvImgShareIp, at slot 10.
   */
  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView ipDataText;

  @NonNull
  public final TextView ipTitleText;

  @NonNull
  public final TextView pathCastText;

  /**
   * Bound to id ftpFm_wifiStatus, at slot 3.
   */
  @NonNull
  public final LinearLayout wifiStatusLayout;

  @NonNull
  public final ImageView wifiStatusIcon;

  @NonNull
  public final TextView wifiStatusText;

  /**
   * Parameters do not follow slot order: the subclass passes slot 1 first, then slots 12, 2, 7, 6,
   * 10, 9, 8, 11, 3, 4 and 5.
   */
  public FtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, Button sharePathButton, ImageView topImage,
      ConstraintLayout shareIpLayout, TextView descriptionText, ImageView shareImage,
      TextView ipDataText, TextView ipTitleText, TextView pathCastText, LinearLayout wifiStatusLayout,
      ImageView wifiStatusIcon, TextView wifiStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.sharePathButton = sharePathButton;
    this.topImage = topImage;
    this.shareIpLayout = shareIpLayout;
    this.descriptionText = descriptionText;
    this.shareImage = shareImage;
    this.ipDataText = ipDataText;
    this.ipTitleText = ipTitleText;
    this.pathCastText = pathCastText;
    this.wifiStatusLayout = wifiStatusLayout;
    this.wifiStatusIcon = wifiStatusIcon;
    this.wifiStatusText = wifiStatusText;
  }

  @NonNull
  public static FtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component for callers that have no custom one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the caller must attach the returned root.
    return ViewDataBinding.<FtpFragmentBinding>inflateInternal(inflater, R.layout.ftp_fragment, null, false, component);
  }

  public static FtpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FtpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast because the library returns a ViewDataBinding for this layout id.
    return (FtpFragmentBinding)bind(component, view, R.layout.ftp_fragment);
  }
}
