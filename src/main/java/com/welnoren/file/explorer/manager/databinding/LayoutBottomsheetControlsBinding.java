package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.NowPlayingViewModel;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MediaProgressBar;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MediaProgressTextView;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.MediaSeekBar;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.SquareImageView;
import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * The type Layout bottomsheet controls binding.
 */
public abstract class LayoutBottomsheetControlsBinding extends ViewDataBinding {

    /**
     * Album art view.
     */
    @NonNull
    public final SquareImageView albumArt;

    /**
     * Btn collapse image view.
     */
    @NonNull
    public final ImageView btnCollapse;

    /**
     * Btn next image view.
     */
    @NonNull
    public final ImageView btnNext;

    /**
     * Btn repeat image view.
     */
    @NonNull
    public final ImageView btnRepeat;

    /**
     * Btn previous image view.
     */
    @NonNull
    public final ImageView btnPrevious;

    /**
     * Btn favorite image view.
     */
    @NonNull
    public final ImageView btnFavorite;

    /**
     * Btn add to playlist image view.
     */
    @NonNull
    public final ImageView btnAddToPlaylist;

    /**
     * Btn share image view.
     */
    @NonNull
    public final ImageView btnShare;

    /**
     * Content layout.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Play pause view.
     */
    @NonNull
    public final FrameLayout playPauseView;

    /**
     * Progress bar.
     */
    @NonNull
    public final MediaProgressBar progressBar;

    /**
     * Progress text.
     */
    @NonNull
    public final MediaProgressTextView progressText;

    /**
     * Root layout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Seek bar.
     */
    @NonNull
    public final MediaSeekBar seekBar;

    /**
     * Title text.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Artist text.
     */
    @NonNull
    public final TextView artistText;

    /**
     * The View model.
     *
     * @see #setViewModel(NowPlayingViewModel)
     */
    public NowPlayingViewModel viewModel;

    /**
     * Btn lyrics.
     */
    @NonNull
    public final TextView btnLyrics;

    /**
     * Initializes a new instance of the {@link LayoutBottomsheetControlsBinding} class.
     *
     * @param dataBindingComponent Data binding component
     * @param viewChild            The root view
     * @param viewLocalFieldCount  The view local field count
     */
    public LayoutBottomsheetControlsBinding(
            final Object dataBindingComponent, final View viewChild, final int viewLocalFieldCount,
            final SquareImageView albumArt, final ImageView btnCollapse, final TextView btnLyrics,
            final ImageView btnNext, final ImageView btnRepeat,
            final ImageView btnPrevious,
            final ImageView btnFavorite,
            final ImageView btnAddToPlaylist, final ImageView btnShare,
            final RelativeLayout contentLayout,
            final FrameLayout playPauseView, final MediaProgressBar progressBar,
            final MediaProgressTextView progressText,
            final LinearLayout rootLayout,
            final MediaSeekBar seekBar, final TextView titleText,
            final TextView artistText) {
        // viewLocalFieldCount is the number of observed fields. The Impl passes 1, for the current
        // item LiveData.
        super(dataBindingComponent, viewChild, viewLocalFieldCount);
        this.albumArt = albumArt;
        this.btnCollapse = btnCollapse;
        // Parameter order differs from field declaration order. Callers pass views positionally,
        // so they must follow the parameter list: btnLyrics comes third, after btnCollapse.
        this.btnLyrics = btnLyrics;
        this.btnNext = btnNext;
        this.btnRepeat = btnRepeat;
        this.btnPrevious = btnPrevious;
        this.btnFavorite = btnFavorite;
        this.btnAddToPlaylist = btnAddToPlaylist;
        this.btnShare = btnShare;
        this.contentLayout = contentLayout;
        this.playPauseView = playPauseView;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.artistText = artistText;
    }

    /**
     * Bind with layout bottomsheet controls binding.
     *
     * @param view                 the view
     * @param dataBindingComponent the data binding component
     * @return the layout bottomsheet controls binding
     */
    public static LayoutBottomsheetControlsBinding bind(
            final View view, final Object dataBindingComponent) {
        // The layout id tells the library which binding class to create for this view.
        return (LayoutBottomsheetControlsBinding) bind(dataBindingComponent, view, R.layout.layout_bottomsheet_controls);
    }

    /**
     * Bind layout bottomsheet controls binding.
     *
     * @param view the view
     * @return the layout bottomsheet controls binding
     */
    @NonNull
    public static LayoutBottomsheetControlsBinding bind(@NonNull final View view) {
        // Uses the app-wide default component when none is given.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with component layout bottomsheet controls binding.
     *
     * @param layoutInflater       the layout inflater
     * @param component            the component
     * @return the layout bottomsheet controls binding
     */
    public static LayoutBottomsheetControlsBinding inflate(
            final LayoutInflater layoutInflater,
            final Object component) {
        // No parent and no attachment, so the root gets no parent layout params.
        return (LayoutBottomsheetControlsBinding) inflateInternal(
                layoutInflater,
                R.layout.layout_bottomsheet_controls,
                null,
                false,
                component);
    }

    /**
     * Inflate layout bottomsheet controls binding.
     *
     * @param layoutInflater the layout inflater
     * @return the layout bottomsheet controls binding
     */
    @NonNull
    public static LayoutBottomsheetControlsBinding inflate(
            @NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Sets view model.
     *
     * @param viewModel The view model
     */
    public abstract void setViewModel(@Nullable NowPlayingViewModel viewModel);
}
