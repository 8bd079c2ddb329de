/*
 * Holds final references to the views of the activity_premium layout: a header, three plan blocks,
 * a scrollable list of nine feature blocks and a footer. Its bind and inflate entry points route
 * through ViewDataBinding for R.layout.activity_premium. The one-argument forms supply
 * DataBindingUtil's default component, and the two-argument forms let the caller choose one. The
 * constructor sets every field once from its long positional parameter list, which a subclass must
 * match exactly.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ActivityPremiumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The header is an image and a title.
   */
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTitle;

  /**
   * Each of the three plans has the same four views, a layout, a title, an icon and a price, so
   * code for one plan can be repeated for the others by swapping the first, second or third
   * prefix.
   */
  @NonNull
  public final ConstraintLayout firstPlanLayout;

  @NonNull
  public final TextView firstPlanTitle;

  @NonNull
  public final ImageView firstPlanIcon;

  @NonNull
  public final TextView firstPlanPrice;

  @NonNull
  public final ConstraintLayout secondPlanLayout;

  @NonNull
  public final TextView secondPlanTitle;

  @NonNull
  public final ImageView secondPlanIcon;

  @NonNull
  public final TextView secondPlanPrice;

  @NonNull
  public final ConstraintLayout thirdPlanLayout;

  @NonNull
  public final TextView thirdPlanTitle;

  @NonNull
  public final ImageView thirdPlanIcon;

  @NonNull
  public final TextView thirdPlanPrice;

  /**
   * Feature blocks one to nine follow, but their view sets are not uniform, so check each block
   * before writing code that loops over them.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * Blocks one and two each have a title, a layout, a text and an icon.
   */
  @NonNull
  public final TextView featureTitleOne;

  @NonNull
  public final ConstraintLayout featureLayoutOne;

  @NonNull
  public final TextView featureTextOne;

  @NonNull
  public final ImageView featureIconOne;

  @NonNull
  public final TextView featureTitleTwo;

  @NonNull
  public final ConstraintLayout featureLayoutTwo;

  @NonNull
  public final TextView featureTextTwo;

  @NonNull
  public final ImageView featureIconTwo;

  /**
   * Block three has an icon and a separate check image, besides its title, layout and text.
   */
  @NonNull
  public final TextView featureTitleThree;

  @NonNull
  public final ImageView featureIconThree;

  @NonNull
  public final ImageView featureCheckThree;

  @NonNull
  public final ConstraintLayout featureLayoutThree;

  @NonNull
  public final TextView featureTextThree;

  /**
   * Block four has an icon, a title and a layout but no text view.
   */
  @NonNull
  public final ImageView featureIconFour;

  @NonNull
  public final TextView featureTitleFour;

  @NonNull
  public final ConstraintLayout featureLayoutFour;

  /**
   * Block five, like block three, has both an icon and a check image along with its title, text
   * and layout.
   */
  @NonNull
  public final ConstraintLayout featureLayoutFive;

  @NonNull
  public final TextView featureTitleFive;

  @NonNull
  public final TextView featureTextFive;

  @NonNull
  public final ImageView featureIconFive;

  @NonNull
  public final ImageView featureCheckFive;

  /**
   * Blocks six to eight each have a title, a text and a layout, with no icon.
   */
  @NonNull
  public final TextView featureTitleSix;

  @NonNull
  public final TextView featureTextSix;

  @NonNull
  public final ConstraintLayout featureLayoutSix;

  @NonNull
  public final TextView featureTitleSeven;

  @NonNull
  public final TextView featureTextSeven;

  @NonNull
  public final ConstraintLayout featureLayoutSeven;

  @NonNull
  public final TextView featureTitleEight;

  @NonNull
  public final TextView featureTextEight;

  @NonNull
  public final ConstraintLayout featureLayoutEight;

  /**
   * Block nine has only a title and a text view, with no layout or icon field.
   */
  @NonNull
  public final TextView featureTitleNine;

  @NonNull
  public final TextView featureTextNine;

  /**
   * The footer has a title, a layout, a body text and a separate link view.
   */
  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerLink;

  /**
   * Parameters are positional and many share a type, so swapping two TextViews or two
   * ConstraintLayouts compiles but points the fields at the wrong widgets; the argument order in a
   * subclass's super call must match this list.
   */
  public ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView headerImage, TextView headerTitle,
      ConstraintLayout firstPlanLayout, TextView firstPlanTitle, ImageView firstPlanIcon,
      TextView firstPlanPrice, ConstraintLayout secondPlanLayout, TextView secondPlanTitle,
      ImageView secondPlanIcon, TextView secondPlanPrice, ConstraintLayout thirdPlanLayout,
      TextView thirdPlanTitle, ImageView thirdPlanIcon, TextView thirdPlanPrice,
      NestedScrollView contentScrollView, TextView featureTitleOne,
      ConstraintLayout featureLayoutOne, TextView featureTextOne, ImageView featureIconOne,
      TextView featureTitleTwo, ConstraintLayout featureLayoutTwo, TextView featureTextTwo,
      ImageView featureIconTwo, TextView featureTitleThree, ImageView featureIconThree,
      ImageView featureCheckThree, ConstraintLayout featureLayoutThree, TextView featureTextThree,
      ImageView featureIconFour, TextView featureTitleFour, ConstraintLayout featureLayoutFour,
      ConstraintLayout featureLayoutFive, TextView featureTitleFive, TextView featureTextFive,
      ImageView featureIconFive, ImageView featureCheckFive, TextView featureTitleSix,
      TextView featureTextSix, ConstraintLayout featureLayoutSix, TextView featureTitleSeven,
      TextView featureTextSeven, ConstraintLayout featureLayoutSeven, TextView featureTitleEight,
      TextView featureTextEight, ConstraintLayout featureLayoutEight,
      TextView featureTitleNine, TextView featureTextNine, TextView footerTitle,
      ConstraintLayout footerLayout, TextView footerText, TextView footerLink) {
    // _localFieldCount goes to ViewDataBinding unchanged, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.firstPlanLayout = firstPlanLayout;
    this.firstPlanTitle = firstPlanTitle;
    this.firstPlanIcon = firstPlanIcon;
    this.firstPlanPrice = firstPlanPrice;
    this.secondPlanLayout = secondPlanLayout;
    this.secondPlanTitle = secondPlanTitle;
    this.secondPlanIcon = secondPlanIcon;
    this.secondPlanPrice = secondPlanPrice;
    this.thirdPlanLayout = thirdPlanLayout;
    this.thirdPlanTitle = thirdPlanTitle;
    this.thirdPlanIcon = thirdPlanIcon;
    this.thirdPlanPrice = thirdPlanPrice;
    this.contentScrollView = contentScrollView;
    this.featureTitleOne = featureTitleOne;
    this.featureLayoutOne = featureLayoutOne;
    this.featureTextOne = featureTextOne;
    this.featureIconOne = featureIconOne;
    this.featureTitleTwo = featureTitleTwo;
    this.featureLayoutTwo = featureLayoutTwo;
    this.featureTextTwo = featureTextTwo;
    this.featureIconTwo = featureIconTwo;
    this.featureTitleThree = featureTitleThree;
    this.featureIconThree = featureIconThree;
    this.featureCheckThree = featureCheckThree;
    this.featureLayoutThree = featureLayoutThree;
    this.featureTextThree = featureTextThree;
    this.featureIconFour = featureIconFour;
    this.featureTitleFour = featureTitleFour;
    this.featureLayoutFour = featureLayoutFour;
    this.featureLayoutFive = featureLayoutFive;
    this.featureTitleFive = featureTitleFive;
    this.featureTextFive = featureTextFive;
    this.featureIconFive = featureIconFive;
    this.featureCheckFive = featureCheckFive;
    this.featureTitleSix = featureTitleSix;
    this.featureTextSix = featureTextSix;
    this.featureLayoutSix = featureLayoutSix;
    this.featureTitleSeven = featureTitleSeven;
    this.featureTextSeven = featureTextSeven;
    this.featureLayoutSeven = featureLayoutSeven;
    this.featureTitleEight = featureTitleEight;
    this.featureTextEight = featureTextEight;
    this.featureLayoutEight = featureLayoutEight;
    this.featureTitleNine = featureTitleNine;
    this.featureTextNine = featureTextNine;
    this.footerTitle = footerTitle;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerLink = footerLink;
  }

  /**
   * Takes the component from DataBindingUtil.getDefaultComponent, which is null unless the app has
   * set one.
   */
  public static ActivityPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPremiumBinding bind(View view, Object component) {
    // The cast assumes ViewDataBinding.bind yields an ActivityPremiumBinding, which holds for a
    // view inflated from R.layout.activity_premium.
    return (ActivityPremiumBinding)bind(component, view, R.layout.activity_premium);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPremiumBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and no attaching, so the caller must add getRoot() to a window
    // or container itself.
    return (ActivityPremiumBinding)inflateInternal(inflater, R.layout.activity_premium, null, false, component);
  }
}
