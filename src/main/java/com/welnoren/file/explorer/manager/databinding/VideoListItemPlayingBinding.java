/*
 * Declares typed fields for each view of the video_list_item_playing layout: a card-framed icon,
 * title, date and file-count texts, a progress container with a linear progress indicator and
 * percent text, and a close icon. The abstract class only stores the views handed to its
 * constructor, and a subclass fills them from the inflated layout. The static inflate and bind
 * methods reach that subclass through the data-binding library, using the default binding
 * component unless the caller passes one.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class VideoListItemPlayingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView videoListItemPlayingIcClose;

  @NonNull
  public final ImageView videoListItemPlayingIcon;

  @NonNull
  public final CardView videoListItemPlayingIconContainer;

  @NonNull
  public final LinearProgressIndicator videoListItemPlayingLinearProgressIndicator;

  @NonNull
  public final ConstraintLayout videoListItemPlayingProgressContainer;

  @NonNull
  public final TextView videoListItemPlayingTvDate;

  @NonNull
  public final TextView videoListItemPlayingTvFileNum;

  @NonNull
  public final TextView videoListItemPlayingTvPercent;

  @NonNull
  public final TextView videoListItemPlayingTvTitle;

  public VideoListItemPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView videoListItemPlayingIcClose,
      ImageView videoListItemPlayingIcon, CardView videoListItemPlayingIconContainer,
      LinearProgressIndicator videoListItemPlayingLinearProgressIndicator,
      ConstraintLayout videoListItemPlayingProgressContainer, TextView videoListItemPlayingTvDate,
      TextView videoListItemPlayingTvFileNum, TextView videoListItemPlayingTvPercent,
      TextView videoListItemPlayingTvTitle) {
    // _localFieldCount is the number of observable fields the binding watches;
    // VideoListItemPlayingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.videoListItemPlayingIcClose = videoListItemPlayingIcClose;
    this.videoListItemPlayingIcon = videoListItemPlayingIcon;
    this.videoListItemPlayingIconContainer = videoListItemPlayingIconContainer;
    this.videoListItemPlayingLinearProgressIndicator = videoListItemPlayingLinearProgressIndicator;
    this.videoListItemPlayingProgressContainer = videoListItemPlayingProgressContainer;
    this.videoListItemPlayingTvDate = videoListItemPlayingTvDate;
    this.videoListItemPlayingTvFileNum = videoListItemPlayingTvFileNum;
    this.videoListItemPlayingTvPercent = videoListItemPlayingTvPercent;
    this.videoListItemPlayingTvTitle = videoListItemPlayingTvTitle;
  }

  @NonNull
  public static VideoListItemPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered as default on DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VideoListItemPlayingBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself, and no parent layout params are applied.
    return ViewDataBinding.<VideoListItemPlayingBinding>inflateInternal(inflater, R.layout.video_list_item_playing, null, false, component);
  }

  public static VideoListItemPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideoListItemPlayingBinding bind(@NonNull View view, Object component) {
    // Looks up or creates the binding for a view already inflated from video_list_item_playing and
    // casts it to this type.
    return (VideoListItemPlayingBinding)bind(component, view, R.layout.video_list_item_playing);
  }
}
