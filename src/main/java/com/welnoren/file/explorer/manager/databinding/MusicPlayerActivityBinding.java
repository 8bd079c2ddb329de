/*
 * Declares the data-binding shape of the music player activity layout: three FrameLayouts, a
 * CardView, a plain View and a CoordinatorLayout, plus one layout variable, mViewModel, of type
 * MainViewModel. Concrete subclasses supply setViewModel. inflate and bind go through
 * ViewDataBinding, which resolves the subclass registered for R.layout.music_player_activity,
 * using the default binding component when none is given.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.MainViewModel;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class MusicPlayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomControlsContainer;

  @NonNull
  public final CardView bottomSheetParent;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View dimOverlay;

  @NonNull
  public final CoordinatorLayout slidingLayout;

  /**
   * Not final, unlike the view fields: it is the layout's variable and is replaced on each
   * setViewModel call, so it is null until the first call.
   */
  public MainViewModel mViewModel;

  public MusicPlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomControlsContainer, CardView bottomSheetParent, FrameLayout container,
      FrameLayout content, View dimOverlay, CoordinatorLayout slidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomControlsContainer = bottomControlsContainer;
    this.bottomSheetParent = bottomSheetParent;
    this.container = container;
    this.content = content;
    this.dimOverlay = dimOverlay;
    this.slidingLayout = slidingLayout;
  }

  /**
   * Subclasses implement this; MusicPlayerActivityBindingImpl also routes its generic setVariable
   * path here.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static MusicPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MusicPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places getRoot() itself.
    return ViewDataBinding.<MusicPlayerActivityBinding>inflateInternal(inflater, R.layout.music_player_activity, null, false, component);
  }

  public static MusicPlayerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MusicPlayerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding class registered for this layout id and casts the result to this
    // abstract type.
    return (MusicPlayerActivityBinding)bind(component, view, R.layout.music_player_activity);
  }
}
