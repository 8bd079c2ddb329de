/*
 * Declares the typed binding for the now-playing screen. It exposes the player's buttons, seek
 * bar, time labels, artwork, containers and text views as final fields, and declares fields for a
 * now-playing view model. The constructor only stores the views it receives; supplying the model
 * is left to the concrete subclass through setViewModel. The static inflate and bind helpers use
 * the default binding component and delegate to the data-binding library, which picks the concrete
 * class by layout id.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.NowPlayingViewModel;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MediaProgressTextView;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MediaSeekBar;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.SquareImageView;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentNowPlayingBinding extends ViewDataBinding {
  protected NowPlayingViewModel mViewModel;

  public final TextView titleText;

  public final ImageView coverImage;

  public final ImageView nextButton;

  public final ImageView previousButton;

  public final ImageView playButton;

  public final ImageView repeatButton;

  public final ImageView shuffleButton;

  public final ConstraintLayout controlsContainer;

  public final CircularProgressIndicator loadingIndicator;

  public final LinearLayout queueContainer;

  public final SquareImageView thumbnailImage;

  public final TextView artistText;

  public final MediaProgressTextView currentTimeText;

  public final MediaSeekBar seekBar;

  public final TextView durationText;

  public final View divider;

  public final TextView albumText;

  public final TextView fileNameText;

  public final LinearLayout lyricsContainer;

  public final SquareImageView albumArtImage;

  public final TextView emptyText;

  public final TextView subtitleText;

  public NowPlayingViewModel viewModel;

  /**
   * Views arrive by position from the subclass, and many share a type, such as the ImageView
   * buttons and the TextView labels, so their order is the only thing tying each view to its
   * field.
   */
  public FragmentNowPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView coverImage, ImageView nextButton, ImageView previousButton,
      ImageView playButton, ImageView repeatButton, ImageView shuffleButton,
      ConstraintLayout controlsContainer, CircularProgressIndicator loadingIndicator,
      LinearLayout queueContainer, SquareImageView thumbnailImage, TextView artistText,
      MediaProgressTextView currentTimeText, MediaSeekBar seekBar, TextView durationText,
      View divider, TextView albumText, TextView fileNameText, LinearLayout lyricsContainer,
      SquareImageView albumArtImage, TextView emptyText, TextView subtitleText) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.repeatButton = repeatButton;
    this.shuffleButton = shuffleButton;
    this.controlsContainer = controlsContainer;
    this.loadingIndicator = loadingIndicator;
    this.queueContainer = queueContainer;
    this.thumbnailImage = thumbnailImage;
    this.artistText = artistText;
    this.currentTimeText = currentTimeText;
    this.seekBar = seekBar;
    this.durationText = durationText;
    this.divider = divider;
    this.albumText = albumText;
    this.fileNameText = fileNameText;
    this.lyricsContainer = lyricsContainer;
    this.albumArtImage = albumArtImage;
    this.emptyText = emptyText;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract: the concrete binding decides how the model is stored and when the views are
   * refreshed from it.
   */
  public abstract void setViewModel(NowPlayingViewModel viewModel);

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNowPlayingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and unattached, so the caller must place getRoot() into its
    // container.
    return ViewDataBinding.<FragmentNowPlayingBinding>inflateInternal(inflater, R.layout.fragment_now_playing, null, false, component);
  }

  public static FragmentNowPlayingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNowPlayingBinding bind(View view, Object component) {
    // The cast assumes the view came from fragment_now_playing; the layout id lets the library
    // choose the matching concrete binding class.
    return (FragmentNowPlayingBinding) bind(component, view, R.layout.fragment_now_playing);
  }
}
