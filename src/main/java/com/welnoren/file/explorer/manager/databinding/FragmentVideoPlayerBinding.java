/*
 * Holds the views of fragment_video_player: a plain View for ads, an ExVideoCommonView for
 * playback, and a loading overlay made of a ConstraintLayout, a CircularProgressIndicator and a
 * TextView. Static inflate overloads create a new, unattached tree from the layout, while bind
 * overloads wrap an existing root; either way the result is this abstract type.
 * FragmentVideoPlayerBindingImpl supplies the views to the constructor, which stores them in final
 * fields.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.utils.video_player.ExVideoCommonView;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  /**
   * Typed only as View, so a caller must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View adsView;

  @NonNull
  public final ConstraintLayout castLoadingLayout;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final TextView loadingText;

  /**
   * Filled from slot 2, the view with id fmLoadVideo_videoView.
   */
  @NonNull
  public final ExVideoCommonView videoView;

  /**
   * Parameter order is adsView, castLoadingLayout, indicator, loadingText, videoView; the subclass
   * fills them from slots 1, 3, 4, 5 and 2 respectively.
   */
  public FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adsView, ConstraintLayout castLoadingLayout,
      CircularProgressIndicator circularProgressIndicator, TextView loadingText,
      ExVideoCommonView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsView = adsView;
    this.castLoadingLayout = castLoadingLayout;
    this.circularProgressIndicator = circularProgressIndicator;
    this.loadingText = loadingText;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component for callers that have no custom one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the root unattached, so the caller adds it.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
  }

  public static FragmentVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for this layout id, so the result is cast.
    return (FragmentVideoPlayerBinding)bind(component, view, R.layout.fragment_video_player);
  }
}
