/*
 * Gives typed access to the header layout's views without data binding. The static bind method
 * looks up every required child by id under a given root, and inflate creates the layout and hands
 * its root to bind. A lookup that finds nothing ends the search at once and becomes a
 * NullPointerException naming the missing resource, so a successful bind means every field is
 * non-null. The resulting object only holds references, all final, and keeps no other state.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class FragmentHeaderBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it, and bind also stores this same ConstraintLayout
   * in headerContainer, so both fields refer to one view.
   */
  public final ConstraintLayout rootView;

  public final View baseHeaderBackground;

  public final RelativeLayout baseHeaderBtnRemoveAds;

  public final ConstraintLayout baseHeaderContainer;

  public final ConstraintLayout baseHeaderContainerSearch;

  public final RelativeLayout baseHeaderEditModeHeaderBack;

  public final RelativeLayout baseHeaderEditModeHeaderOption;

  public final TextView baseHeaderEditModeHeaderTitle;

  public final ImageView baseHeaderEditModeImgHeaderBack;

  public final ImageView baseHeaderEditModeImgHeaderRight;

  public final ConstraintLayout baseHeaderEditModeView;

  public final ConstraintLayout baseHeaderSearchBar;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  public final ConstraintLayout headerContainer;

  public final SearchView headerSearchView;

  public final TextView headerTitle;

  public final TextView headerTitleCenter;

  public final ImageView imgHeaderBack;

  public final ImageView imgHeaderRemoveAds;

  public final ImageView imgHeaderRight;

  public final ImageView imgHeaderSearch;

  public final ImageView imgHeaderSort;

  public final ImageView imgSearchHeaderBack;

  public final RelativeLayout rlHeaderBack;

  public final RelativeLayout rlHeaderOption;

  public final RelativeLayout rlHeaderSearch;

  public final RelativeLayout rlHeaderSort;

  public final RelativeLayout rlSearchHeaderBack;

  public final ImageView searchViewImg;

  /**
   * Does no checks of its own and only stores what it is given; bind is where presence is
   * verified, so a direct caller must supply non-null views itself.
   */
  public FragmentHeaderBinding(ConstraintLayout rootView, View baseHeaderBackground,
      RelativeLayout baseHeaderBtnRemoveAds, ConstraintLayout baseHeaderContainer,
      ConstraintLayout baseHeaderContainerSearch,
      RelativeLayout baseHeaderEditModeHeaderBack,
      RelativeLayout baseHeaderEditModeHeaderOption,
      TextView baseHeaderEditModeHeaderTitle,
      ImageView baseHeaderEditModeImgHeaderBack,
      ImageView baseHeaderEditModeImgHeaderRight,
      ConstraintLayout baseHeaderEditModeView,
      ConstraintLayout baseHeaderSearchBar, ConstraintLayout headerContainer,
      SearchView headerSearchView, TextView headerTitle,
      TextView headerTitleCenter, ImageView imgHeaderBack,
      ImageView imgHeaderRemoveAds, ImageView imgHeaderRight,
      ImageView imgHeaderSearch, ImageView imgHeaderSort,
      ImageView imgSearchHeaderBack, RelativeLayout rlHeaderBack,
      RelativeLayout rlHeaderOption, RelativeLayout rlHeaderSearch,
      RelativeLayout rlHeaderSort, RelativeLayout rlSearchHeaderBack,
      ImageView searchViewImg) {
    this.rootView = rootView;
    this.baseHeaderBackground = baseHeaderBackground;
    this.baseHeaderBtnRemoveAds = baseHeaderBtnRemoveAds;
    this.baseHeaderContainer = baseHeaderContainer;
    this.baseHeaderContainerSearch = baseHeaderContainerSearch;
    this.baseHeaderEditModeHeaderBack = baseHeaderEditModeHeaderBack;
    this.baseHeaderEditModeHeaderOption = baseHeaderEditModeHeaderOption;
    this.baseHeaderEditModeHeaderTitle = baseHeaderEditModeHeaderTitle;
    this.baseHeaderEditModeImgHeaderBack = baseHeaderEditModeImgHeaderBack;
    this.baseHeaderEditModeImgHeaderRight = baseHeaderEditModeImgHeaderRight;
    this.baseHeaderEditModeView = baseHeaderEditModeView;
    this.baseHeaderSearchBar = baseHeaderSearchBar;
    this.headerContainer = headerContainer;
    this.headerSearchView = headerSearchView;
    this.headerTitle = headerTitle;
    this.headerTitleCenter = headerTitleCenter;
    this.imgHeaderBack = imgHeaderBack;
    this.imgHeaderRemoveAds = imgHeaderRemoveAds;
    this.imgHeaderRight = imgHeaderRight;
    this.imgHeaderSearch = imgHeaderSearch;
    this.imgHeaderSort = imgHeaderSort;
    this.imgSearchHeaderBack = imgSearchHeaderBack;
    this.rlHeaderBack = rlHeaderBack;
    this.rlHeaderOption = rlHeaderOption;
    this.rlHeaderSearch = rlHeaderSearch;
    this.rlHeaderSort = rlHeaderSort;
    this.rlSearchHeaderBack = rlSearchHeaderBack;
    this.searchViewImg = searchViewImg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand; the parent
    // still supplies layout parameters, and bind receives the layout's own root instead of the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the last id tried, which is
    // the one whose view was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below and skips all later
    // lookups; the return inside runs only when every view has been found.
    missingId: {
      id = R.id.baseHeader_background;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches; for example, if this view is absent, the break fires here and the error names
      // baseHeader_background.
      View baseHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderBackground == null) {
        break missingId;
      }

      id = R.id.baseHeader_btnRemoveAds;
      RelativeLayout baseHeaderBtnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderBtnRemoveAds == null) {
        break missingId;
      }

      id = R.id.baseHeader_container;
      ConstraintLayout baseHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderContainer == null) {
        break missingId;
      }

      id = R.id.baseHeader_containerSearch;
      ConstraintLayout baseHeaderContainerSearch = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderContainerSearch == null) {
        break missingId;
      }

      id = R.id.baseHeaderEditMode_headerBack;
      RelativeLayout baseHeaderEditModeHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderEditModeHeaderBack == null) {
        break missingId;
      }

      id = R.id.baseHeaderEditMode_headerOption;
      RelativeLayout baseHeaderEditModeHeaderOption = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderEditModeHeaderOption == null) {
        break missingId;
      }

      id = R.id.baseHeaderEditMode_headerTitle;
      TextView baseHeaderEditModeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderEditModeHeaderTitle == null) {
        break missingId;
      }

      id = R.id.baseHeaderEditMode_imgHeaderBack;
      ImageView baseHeaderEditModeImgHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderEditModeImgHeaderBack == null) {
        break missingId;
      }

      id = R.id.baseHeaderEditMode_imgHeaderRight;
      ImageView baseHeaderEditModeImgHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderEditModeImgHeaderRight == null) {
        break missingId;
      }

      id = R.id.baseHeaderEditMode_view;
      ConstraintLayout baseHeaderEditModeView = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderEditModeView == null) {
        break missingId;
      }

      id = R.id.baseHeader_searchBar;
      ConstraintLayout baseHeaderSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (baseHeaderSearchBar == null) {
        break missingId;
      }

      // Uses the root directly instead of searching, so this field can never trigger the
      // missing-view error; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      id = R.id.headerSearch_searchView;
      SearchView headerSearchView = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchView == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerTitleCenter;
      TextView headerTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleCenter == null) {
        break missingId;
      }

      id = R.id.imgHeaderBack;
      ImageView imgHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderBack == null) {
        break missingId;
      }

      id = R.id.imgHeaderRemoveAds;
      ImageView imgHeaderRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderRemoveAds == null) {
        break missingId;
      }

      id = R.id.imgHeaderRight;
      ImageView imgHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderRight == null) {
        break missingId;
      }

      id = R.id.imgHeaderSearch;
      ImageView imgHeaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderSearch == null) {
        break missingId;
      }

      id = R.id.imgHeaderSort;
      ImageView imgHeaderSort = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderSort == null) {
        break missingId;
      }

      id = R.id.imgSearchHeaderBack;
      ImageView imgSearchHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchHeaderBack == null) {
        break missingId;
      }

      id = R.id.rl_headerBack;
      RelativeLayout rlHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderBack == null) {
        break missingId;
      }

      id = R.id.rl_headerOption;
      RelativeLayout rlHeaderOption = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderOption == null) {
        break missingId;
      }

      id = R.id.rl_headerSearch;
      RelativeLayout rlHeaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderSearch == null) {
        break missingId;
      }

      id = R.id.rl_headerSort;
      RelativeLayout rlHeaderSort = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderSort == null) {
        break missingId;
      }

      id = R.id.rlSearch_headerBack;
      RelativeLayout rlSearchHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHeaderBack == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required view was found.
      id = R.id.searchView_img;
      ImageView searchViewImg = ViewBindings.findChildViewById(rootView, id);
      if (searchViewImg == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; it contains runs of
      // the same type, such as six ImageViews in a row, so a swap would still compile and bind the
      // wrong view.
      return new FragmentHeaderBinding((ConstraintLayout) rootView, baseHeaderBackground,
          baseHeaderBtnRemoveAds, baseHeaderContainer, baseHeaderContainerSearch,
          baseHeaderEditModeHeaderBack, baseHeaderEditModeHeaderOption,
          baseHeaderEditModeHeaderTitle, baseHeaderEditModeImgHeaderBack,
          baseHeaderEditModeImgHeaderRight, baseHeaderEditModeView, baseHeaderSearchBar,
          headerContainer, headerSearchView, headerTitle, headerTitleCenter, imgHeaderBack,
          imgHeaderRemoveAds, imgHeaderRight, imgHeaderSearch, imgHeaderSort, imgSearchHeaderBack,
          rlHeaderBack, rlHeaderOption, rlHeaderSearch, rlHeaderSort, rlSearchHeaderBack,
          searchViewImg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
