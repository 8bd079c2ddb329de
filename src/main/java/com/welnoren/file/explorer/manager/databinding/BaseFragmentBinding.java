/*
 * Gives typed, final access to the views of the base_fragment layout so callers can use them
 * without repeated id lookups. inflate builds the tree from R.layout.base_fragment and hands its
 * root to bind. bind looks up every required child id in a fixed order and returns a binding only
 * when all of them are found; otherwise it throws a NullPointerException that names the first
 * absent id. The root must be a SingleTouchLayout. It is stored twice, as rootView (returned by
 * getRoot) and as baseTouchLayout. Every field is set once in the constructor and never
 * reassigned.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.widget.SingleTouchLayout;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Declared final, so it cannot be subclassed. getRoot is the only member the ViewBinding interface
 * requires; everything else is the set of view fields and the factory methods.
 */
public final class BaseFragmentBinding implements ViewBinding {
  /**
   * This is the top view of the layout. bind fills it by casting the root it was given to
   * SingleTouchLayout.
   */
  @NonNull
  public final SingleTouchLayout rootView;

  @NonNull
  public final CircularProgressIndicator baseCircularProgressIndicator;

  @NonNull
  public final ImageView baseHeaderImChangeLayoutList;

  @NonNull
  public final ImageView baseHeaderImSort;

  @NonNull
  public final ConstraintLayout baseHeaderPathHeader;

  @NonNull
  public final BaseHeaderView baseHeaderView;

  @NonNull
  public final LinearProgressIndicator baseLinearProgressIndicator;

  @NonNull
  public final TextView baseLinearProgressIndicatorPercent;

  @NonNull
  public final CardView baseLoadingProgressContainer;

  @NonNull
  public final TextView baseLoadingProgressDes;

  @NonNull
  public final TextView baseLoadingProgressTitle;

  /**
   * Holds the same object as rootView, because bind fills both from the single root view. Changes
   * made through either reference affect one and the same layout.
   */
  @NonNull
  public final SingleTouchLayout baseTouchLayout;

  @NonNull
  public final FrameLayout frameLayoutMain;

  @NonNull
  public final RecyclerView homeDetailFragmentRecyclerviewPath;

  @NonNull
  public final ImageView homeHeaderBackground;

  @NonNull
  public final LinearLayout homeMainEditModeCustomContainer;

  @NonNull
  public final LinearLayout homeMainEditModeNormalContainer;

  @NonNull
  public final ConstraintLayout homeMainEditModeView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View homeMainEditModeViewShadow;

  @NonNull
  public final ConstraintLayout homeMainLayoutNoFile;

  @NonNull
  public final ImageView homeMainLayoutNoFileImg;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ConstraintLayout rlLoadingContainer;

  /**
   * The selectModeView fields come in eight triples of container, icon and title: copy, delete,
   * first, more, move, rename, second and three. Each triple is a LinearLayout, an ImageView and a
   * TextView.
   */
  @NonNull
  public final LinearLayout selectModeViewCopyContainer;

  @NonNull
  public final ImageView selectModeViewCopyIcon;

  @NonNull
  public final TextView selectModeViewCopyTitle;

  @NonNull
  public final LinearLayout selectModeViewDeleteContainer;

  @NonNull
  public final ImageView selectModeViewDeleteIcon;

  @NonNull
  public final TextView selectModeViewDeleteTitle;

  @NonNull
  public final LinearLayout selectModeViewFirstContainer;

  @NonNull
  public final ImageView selectModeViewFirstIcon;

  @NonNull
  public final TextView selectModeViewFirstTitle;

  @NonNull
  public final LinearLayout selectModeViewMoreContainer;

  @NonNull
  public final ImageView selectModeViewMoreIcon;

  @NonNull
  public final TextView selectModeViewMoreTitle;

  @NonNull
  public final LinearLayout selectModeViewMoveContainer;

  @NonNull
  public final ImageView selectModeViewMoveIcon;

  @NonNull
  public final TextView selectModeViewMoveTitle;

  @NonNull
  public final LinearLayout selectModeViewRenameContainer;

  @NonNull
  public final ImageView selectModeViewRenameIcon;

  @NonNull
  public final TextView selectModeViewRenameTitle;

  @NonNull
  public final LinearLayout selectModeViewSecondContainer;

  @NonNull
  public final ImageView selectModeViewSecondIcon;

  @NonNull
  public final TextView selectModeViewSecondTitle;

  @NonNull
  public final LinearLayout selectModeViewThreeContainer;

  @NonNull
  public final ImageView selectModeViewThreeIcon;

  @NonNull
  public final TextView selectModeViewThreeTitle;

  /**
   * Stores each view exactly as given, with no checks. bind is the path that guarantees every
   * argument is non-null. rootView and baseTouchLayout stay the same object only if a direct
   * caller passes the same root for both.
   */
  public BaseFragmentBinding(@NonNull SingleTouchLayout rootView,
      @NonNull CircularProgressIndicator baseCircularProgressIndicator,
      @NonNull ImageView baseHeaderImChangeLayoutList, @NonNull ImageView baseHeaderImSort,
      @NonNull ConstraintLayout baseHeaderPathHeader, @NonNull BaseHeaderView baseHeaderView,
      @NonNull LinearProgressIndicator baseLinearProgressIndicator,
      @NonNull TextView baseLinearProgressIndicatorPercent,
      @NonNull CardView baseLoadingProgressContainer, @NonNull TextView baseLoadingProgressDes,
      @NonNull TextView baseLoadingProgressTitle, @NonNull SingleTouchLayout baseTouchLayout,
      @NonNull FrameLayout frameLayoutMain,
      @NonNull RecyclerView homeDetailFragmentRecyclerviewPath,
      @NonNull ImageView homeHeaderBackground,
      @NonNull LinearLayout homeMainEditModeCustomContainer,
      @NonNull LinearLayout homeMainEditModeNormalContainer,
      @NonNull ConstraintLayout homeMainEditModeView, @NonNull View homeMainEditModeViewShadow,
      @NonNull ConstraintLayout homeMainLayoutNoFile, @NonNull ImageView homeMainLayoutNoFileImg,
      @NonNull ImageView imgBackground, @NonNull ConstraintLayout rlLoadingContainer,
      @NonNull LinearLayout selectModeViewCopyContainer,
      @NonNull ImageView selectModeViewCopyIcon, @NonNull TextView selectModeViewCopyTitle,
      @NonNull LinearLayout selectModeViewDeleteContainer,
      @NonNull ImageView selectModeViewDeleteIcon, @NonNull TextView selectModeViewDeleteTitle,
      @NonNull LinearLayout selectModeViewFirstContainer,
      @NonNull ImageView selectModeViewFirstIcon, @NonNull TextView selectModeViewFirstTitle,
      @NonNull LinearLayout selectModeViewMoreContainer, @NonNull ImageView selectModeViewMoreIcon,
      @NonNull TextView selectModeViewMoreTitle, @NonNull LinearLayout selectModeViewMoveContainer,
      @NonNull ImageView selectModeViewMoveIcon, @NonNull TextView selectModeViewMoveTitle,
      @NonNull LinearLayout selectModeViewRenameContainer,
      @NonNull ImageView selectModeViewRenameIcon, @NonNull TextView selectModeViewRenameTitle,
      @NonNull LinearLayout selectModeViewSecondContainer,
      @NonNull ImageView selectModeViewSecondIcon, @NonNull TextView selectModeViewSecondTitle,
      @NonNull LinearLayout selectModeViewThreeContainer,
      @NonNull ImageView selectModeViewThreeIcon, @NonNull TextView selectModeViewThreeTitle) {
    this.rootView = rootView;
    this.baseCircularProgressIndicator = baseCircularProgressIndicator;
    this.baseHeaderImChangeLayoutList = baseHeaderImChangeLayoutList;
    this.baseHeaderImSort = baseHeaderImSort;
    this.baseHeaderPathHeader = baseHeaderPathHeader;
    this.baseHeaderView = baseHeaderView;
    this.baseLinearProgressIndicator = baseLinearProgressIndicator;
    this.baseLinearProgressIndicatorPercent = baseLinearProgressIndicatorPercent;
    this.baseLoadingProgressContainer = baseLoadingProgressContainer;
    this.baseLoadingProgressDes = baseLoadingProgressDes;
    this.baseLoadingProgressTitle = baseLoadingProgressTitle;
    this.baseTouchLayout = baseTouchLayout;
    this.frameLayoutMain = frameLayoutMain;
    this.homeDetailFragmentRecyclerviewPath = homeDetailFragmentRecyclerviewPath;
    this.homeHeaderBackground = homeHeaderBackground;
    this.homeMainEditModeCustomContainer = homeMainEditModeCustomContainer;
    this.homeMainEditModeNormalContainer = homeMainEditModeNormalContainer;
    this.homeMainEditModeView = homeMainEditModeView;
    this.homeMainEditModeViewShadow = homeMainEditModeViewShadow;
    this.homeMainLayoutNoFile = homeMainLayoutNoFile;
    this.homeMainLayoutNoFileImg = homeMainLayoutNoFileImg;
    this.imgBackground = imgBackground;
    this.rlLoadingContainer = rlLoadingContainer;
    this.selectModeViewCopyContainer = selectModeViewCopyContainer;
    this.selectModeViewCopyIcon = selectModeViewCopyIcon;
    this.selectModeViewCopyTitle = selectModeViewCopyTitle;
    this.selectModeViewDeleteContainer = selectModeViewDeleteContainer;
    this.selectModeViewDeleteIcon = selectModeViewDeleteIcon;
    this.selectModeViewDeleteTitle = selectModeViewDeleteTitle;
    this.selectModeViewFirstContainer = selectModeViewFirstContainer;
    this.selectModeViewFirstIcon = selectModeViewFirstIcon;
    this.selectModeViewFirstTitle = selectModeViewFirstTitle;
    this.selectModeViewMoreContainer = selectModeViewMoreContainer;
    this.selectModeViewMoreIcon = selectModeViewMoreIcon;
    this.selectModeViewMoreTitle = selectModeViewMoreTitle;
    this.selectModeViewMoveContainer = selectModeViewMoveContainer;
    this.selectModeViewMoveIcon = selectModeViewMoveIcon;
    this.selectModeViewMoveTitle = selectModeViewMoveTitle;
    this.selectModeViewRenameContainer = selectModeViewRenameContainer;
    this.selectModeViewRenameIcon = selectModeViewRenameIcon;
    this.selectModeViewRenameTitle = selectModeViewRenameTitle;
    this.selectModeViewSecondContainer = selectModeViewSecondContainer;
    this.selectModeViewSecondIcon = selectModeViewSecondIcon;
    this.selectModeViewSecondTitle = selectModeViewSecondTitle;
    this.selectModeViewThreeContainer = selectModeViewThreeContainer;
    this.selectModeViewThreeIcon = selectModeViewThreeIcon;
    this.selectModeViewThreeTitle = selectModeViewThreeTitle;
  }

  /**
   * The return type narrows ViewBinding's View to SingleTouchLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public SingleTouchLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * The caller adds getRoot() to a container where needed.
   */
  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to create layout params for the root, even
   * though the root is not attached during inflation.
   */
  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than the parent. Attaching, when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.base_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException. The view is added before bind runs, so if bind then throws, the root
      // is still attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. ViewBindings.findChildViewById searches the
   * children of rootView, not rootView itself. If rootView is not a ViewGroup, every lookup
   * returns null and the first id is reported as missing.
   */
  @NonNull
  public static BaseFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives the break and
    // identifies which lookup failed.
    int id;
    // The block ends in a return, so control reaches the code after the block only through a
    // break, which means a required view was not found.
    missingId: {
      // Each step sets id before its lookup. Only the first failure is seen, so if several views
      // are absent, the order of these steps decides which id the error reports.
      id = R.id.base_circularProgressIndicator;
      CircularProgressIndicator baseCircularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (baseCircularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.baseHeader_imChangeLayoutList;
      ImageView baseHeaderImChangeLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderImChangeLayoutList == null) {
        break missingId;
      }

      id = R.id.baseHeader_imSort;
      ImageView baseHeaderImSort = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderImSort == null) {
        break missingId;
      }

      id = R.id.baseHeader_pathHeader;
      ConstraintLayout baseHeaderPathHeader = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderPathHeader == null) {
        break missingId;
      }

      id = R.id.baseHeaderView;
      BaseHeaderView baseHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderView == null) {
        break missingId;
      }

      id = R.id.base_linearProgressIndicator;
      LinearProgressIndicator baseLinearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (baseLinearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.base_linearProgressIndicatorPercent;
      TextView baseLinearProgressIndicatorPercent = ViewBindings.findChildViewById(rootView, id);
      if (baseLinearProgressIndicatorPercent == null) {
        break missingId;
      }

      id = R.id.base_loadingProgressContainer;
      CardView baseLoadingProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingProgressContainer == null) {
        break missingId;
      }

      id = R.id.base_loadingProgress_des;
      TextView baseLoadingProgressDes = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingProgressDes == null) {
        break missingId;
      }

      id = R.id.base_loadingProgress_title;
      TextView baseLoadingProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingProgressTitle == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the touch layout. The cast comes after
      // ten lookups. A root of the wrong type therefore raises ClassCastException only when those
      // ten views exist; otherwise the NullPointerException for the missing view is thrown first.
      SingleTouchLayout baseTouchLayout = (SingleTouchLayout) rootView;

      // Lookups resume against the same root. Each remaining id is checked the same way, and the
      // first null ends the block.
      id = R.id.frameLayoutMain;
      FrameLayout frameLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMain == null) {
        break missingId;
      }

      id = R.id.homeDetailFragment_recyclerviewPath;
      RecyclerView homeDetailFragmentRecyclerviewPath = ViewBindings.findChildViewById(rootView, id);
      if (homeDetailFragmentRecyclerviewPath == null) {
        break missingId;
      }

      id = R.id.homeHeaderBackground;
      ImageView homeHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderBackground == null) {
        break missingId;
      }

      id = R.id.homeMain_editModeCustomContainer;
      LinearLayout homeMainEditModeCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeMainEditModeCustomContainer == null) {
        break missingId;
      }

      id = R.id.homeMain_editModeNormalContainer;
      LinearLayout homeMainEditModeNormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeMainEditModeNormalContainer == null) {
        break missingId;
      }

      id = R.id.homeMain_editModeView;
      ConstraintLayout homeMainEditModeView = ViewBindings.findChildViewById(rootView, id);
      if (homeMainEditModeView == null) {
        break missingId;
      }

      id = R.id.homeMain_editModeViewShadow;
      View homeMainEditModeViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (homeMainEditModeViewShadow == null) {
        break missingId;
      }

      id = R.id.homeMain_layoutNoFile;
      ConstraintLayout homeMainLayoutNoFile = ViewBindings.findChildViewById(rootView, id);
      if (homeMainLayoutNoFile == null) {
        break missingId;
      }

      id = R.id.homeMain_layoutNoFileImg;
      ImageView homeMainLayoutNoFileImg = ViewBindings.findChildViewById(rootView, id);
      if (homeMainLayoutNoFileImg == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.rl_loadingContainer;
      ConstraintLayout rlLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingContainer == null) {
        break missingId;
      }

      id = R.id.selectModeView_copyContainer;
      LinearLayout selectModeViewCopyContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewCopyContainer == null) {
        break missingId;
      }

      id = R.id.selectModeView_copyIcon;
      ImageView selectModeViewCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewCopyIcon == null) {
        break missingId;
      }

      id = R.id.selectModeView_copyTitle;
      TextView selectModeViewCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewCopyTitle == null) {
        break missingId;
      }

      id = R.id.selectModeView_deleteContainer;
      LinearLayout selectModeViewDeleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewDeleteContainer == null) {
        break missingId;
      }

      id = R.id.selectModeView_deleteIcon;
      ImageView selectModeViewDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewDeleteIcon == null) {
        break missingId;
      }

      id = R.id.selectModeView_deleteTitle;
      TextView selectModeViewDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewDeleteTitle == null) {
        break missingId;
      }

      id = R.id.selectModeView_firstContainer;
      LinearLayout selectModeViewFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewFirstContainer == null) {
        break missingId;
      }

      id = R.id.selectModeView_firstIcon;
      ImageView selectModeViewFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewFirstIcon == null) {
        break missingId;
      }

      id = R.id.selectModeView_firstTitle;
      TextView selectModeViewFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewFirstTitle == null) {
        break missingId;
      }

      id = R.id.selectModeView_moreContainer;
      LinearLayout selectModeViewMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewMoreContainer == null) {
        break missingId;
      }

      id = R.id.selectModeView_moreIcon;
      ImageView selectModeViewMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewMoreIcon == null) {
        break missingId;
      }

      id = R.id.selectModeView_moreTitle;
      TextView selectModeViewMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewMoreTitle == null) {
        break missingId;
      }

      id = R.id.selectModeView_moveContainer;
      LinearLayout selectModeViewMoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewMoveContainer == null) {
        break missingId;
      }

      id = R.id.selectModeView_moveIcon;
      ImageView selectModeViewMoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewMoveIcon == null) {
        break missingId;
      }

      id = R.id.selectModeView_moveTitle;
      TextView selectModeViewMoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewMoveTitle == null) {
        break missingId;
      }

      id = R.id.selectModeView_renameContainer;
      LinearLayout selectModeViewRenameContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewRenameContainer == null) {
        break missingId;
      }

      id = R.id.selectModeView_renameIcon;
      ImageView selectModeViewRenameIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewRenameIcon == null) {
        break missingId;
      }

      id = R.id.selectModeView_renameTitle;
      TextView selectModeViewRenameTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewRenameTitle == null) {
        break missingId;
      }

      id = R.id.selectModeView_secondContainer;
      LinearLayout selectModeViewSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewSecondContainer == null) {
        break missingId;
      }

      id = R.id.selectModeView_secondIcon;
      ImageView selectModeViewSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewSecondIcon == null) {
        break missingId;
      }

      id = R.id.selectModeView_secondTitle;
      TextView selectModeViewSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewSecondTitle == null) {
        break missingId;
      }

      id = R.id.selectModeView_threeContainer;
      LinearLayout selectModeViewThreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewThreeContainer == null) {
        break missingId;
      }

      id = R.id.selectModeView_threeIcon;
      ImageView selectModeViewThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewThreeIcon == null) {
        break missingId;
      }

      id = R.id.selectModeView_threeTitle;
      TextView selectModeViewThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectModeViewThreeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // parameter, so it and baseTouchLayout refer to one object.
      return new BaseFragmentBinding((SingleTouchLayout) rootView, baseCircularProgressIndicator,
          baseHeaderImChangeLayoutList, baseHeaderImSort, baseHeaderPathHeader, baseHeaderView,
          baseLinearProgressIndicator, baseLinearProgressIndicatorPercent,
          baseLoadingProgressContainer, baseLoadingProgressDes, baseLoadingProgressTitle,
          baseTouchLayout, frameLayoutMain, homeDetailFragmentRecyclerviewPath, homeHeaderBackground,
          homeMainEditModeCustomContainer, homeMainEditModeNormalContainer, homeMainEditModeView,
          homeMainEditModeViewShadow, homeMainLayoutNoFile, homeMainLayoutNoFileImg, imgBackground,
          rlLoadingContainer, selectModeViewCopyContainer, selectModeViewCopyIcon,
          selectModeViewCopyTitle, selectModeViewDeleteContainer, selectModeViewDeleteIcon,
          selectModeViewDeleteTitle, selectModeViewFirstContainer, selectModeViewFirstIcon,
          selectModeViewFirstTitle, selectModeViewMoreContainer, selectModeViewMoreIcon,
          selectModeViewMoreTitle, selectModeViewMoveContainer, selectModeViewMoveIcon,
          selectModeViewMoveTitle, selectModeViewRenameContainer, selectModeViewRenameIcon,
          selectModeViewRenameTitle, selectModeViewSecondContainer, selectModeViewSecondIcon,
          selectModeViewSecondTitle, selectModeViewThreeContainer, selectModeViewThreeIcon,
          selectModeViewThreeTitle);
    }
    // The local name missingId does not clash with the label, because Java keeps labels in a
    // separate namespace. getResourceName returns the form package:type/entry. For example, if the
    // header background view is missing, the message ends in ":id/homeHeaderBackground".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller never receives a partly filled
    // binding, which keeps every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
