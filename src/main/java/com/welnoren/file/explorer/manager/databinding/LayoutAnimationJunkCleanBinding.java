package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welnoren.file.explorer.manager.feature.views.ChangeColorGradientView;
import com.welnoren.file.explorer.manager.feature.views.CompletedView;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The type Layout animation junk clean binding.
 */
public final class LayoutAnimationJunkCleanBinding implements ViewBinding {

    /**
     * The Root view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The Clean animation.
     */
    @NonNull
    public final LottieAnimationView cleanAnimation;

    /**
     * The Background.
     */
    @NonNull
    public final ChangeColorGradientView background;

    /**
     * The Completed view.
     */
    @NonNull
    public final CompletedView completedView;

    /**
     * The App icon.
     */
    @NonNull
    public final RoundedImageView appIcon;

    /**
     * The Container layout.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * The Rolling memory.
     */
    @NonNull
    public final TextView rollingMemory;

    /**
     * The Rolling memory digit.
     */
    @NonNull
    public final TextView rollingMemoryDigit;

    /**
     * Initializes a new instance of the {@link LayoutAnimationJunkCleanBinding} class.
     *
     * @param rootView           The root view
     * @param cleanAnimation     The clean animation
     * @param background         The background
     * @param completedView      The completed view
     * @param appIcon            The app icon
     * @param containerLayout    The container layout
     * @param rollingMemory      The rolling memory
     * @param rollingMemoryDigit The rolling memory digit
     */
    public LayoutAnimationJunkCleanBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final LottieAnimationView cleanAnimation,
            @NonNull final ChangeColorGradientView background,
            @NonNull final CompletedView completedView,
            @NonNull final RoundedImageView appIcon,
            @NonNull final ConstraintLayout containerLayout,
            @NonNull final TextView rollingMemory,
            @NonNull final TextView rollingMemoryDigit) {
        this.rootView = rootView;
        this.cleanAnimation = cleanAnimation;
        this.background = background;
        this.completedView = completedView;
        this.appIcon = appIcon;
        this.containerLayout = containerLayout;
        this.rollingMemory = rollingMemory;
        this.rollingMemoryDigit = rollingMemoryDigit;
    }

    /**
     * Inflate and attach layout animation junk clean binding.
     *
     * @param layoutInflater the layout inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the layout animation junk clean binding
     */
    @NonNull
    public static LayoutAnimationJunkCleanBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflates without attaching, so parent layout params apply; the view is added below only
        // when attachToParent is true.
        final View rootView = layoutInflater.inflate(
                R.layout.layout_animation_junk_clean
                , parent
                , false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Bind layout animation junk clean binding.
     *
     * @param rootView the root view
     * @return the layout animation junk clean binding
     */
    @NonNull
    public static LayoutAnimationJunkCleanBinding bind(@NonNull final View rootView) {
        // Lookup order is animation, background, completed view, app icon, rolling memory, digit.
        // The first absent view is named in the exception, and views after it are not checked.
        int id;
        missingId:
        {
            final LottieAnimationView cleanAnimation =
                    (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.junkClean_av_clean_file);
            if (cleanAnimation != null) {
                final ChangeColorGradientView background =
                        (ChangeColorGradientView) ViewBindings.findChildViewById(rootView, R.id.junkClean_bg);
                if (background != null) {
                    final CompletedView completedView =
                            (CompletedView) ViewBindings.findChildViewById(rootView, R.id.junkClean_completedView);
                    if (completedView != null) {
                        final RoundedImageView appIcon =
                                (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.junkClean_im_iconApp);
                        if (appIcon != null) {
                            // The container is the root itself, not a child lookup, so it needs no
                            // null check. The cast requires the layout root to be a
                            // ConstraintLayout.
                            final ConstraintLayout containerLayout =
                                    (ConstraintLayout) rootView;
                            final TextView rollingMemory =
                                    (TextView) ViewBindings.findChildViewById(rootView, R.id.junkClean_rollingMemory);
                            if (rollingMemory != null) {
                                final TextView rollingMemoryDigit =
                                        (TextView) ViewBindings.findChildViewById(rootView,
                                                R.id.junkClean_rollingMemoryDigit);
                                if (rollingMemoryDigit != null) {
                                    // rootView and containerLayout are the same object, passed
                                    // twice.
                                    return new LayoutAnimationJunkCleanBinding(
                                            (ConstraintLayout) rootView
                                            , cleanAnimation
                                            , background
                                            , completedView
                                            , appIcon
                                            , containerLayout
                                            , rollingMemory
                                            , rollingMemoryDigit);
                                }
                                id = R.id.junkClean_rollingMemoryDigit;
                                break missingId;
                            }
                            id = R.id.junkClean_rollingMemory;
                            break missingId;
                        }
                        id = R.id.junkClean_im_iconApp;
                        break missingId;
                    }
                    id = R.id.junkClean_completedView;
                    break missingId;
                }
                id = R.id.junkClean_bg;
                break missingId;
            }
            id = R.id.junkClean_av_clean_file;
        }
        // The message carries the full resource name of the first missing id.
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate layout animation junk clean binding.
     *
     * @param layoutInflater the layout inflater
     * @return the layout animation junk clean binding
     */
    @NonNull
    public static LayoutAnimationJunkCleanBinding inflate(
            @NonNull final LayoutInflater layoutInflater) {
        // A null parent means no parent layout params and no attachment.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Gets root.
     *
     * @return the root
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
