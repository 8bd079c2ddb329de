/*
 * Holds the two views of fragment_slide_full_item_image, a title TextView and an
 * ExCustomZoomImageView, and provides inflate and bind factories that return this type. inflate
 * creates an unattached view tree from the layout, while bind wraps one that already exists.
 * FragmentSlideFullItemImageBindingImpl fills both final fields once through the constructor.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.widget.ExCustomZoomImageView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class FragmentSlideFullItemImageBinding extends ViewDataBinding {
  /**
   * Bound to the view with id slideFullImage_tvError in the layout, at binding slot 2.
   */
  @NonNull
  public final TextView zoomImageTitleText;

  /**
   * Bound to the view with id slideFullImage_zoomImage, at binding slot 1.
   */
  @NonNull
  public final ExCustomZoomImageView zoomImage;

  public FragmentSlideFullItemImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView zoomImageTitleText, ExCustomZoomImageView zoomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomImageTitleText = zoomImageTitleText;
    this.zoomImage = zoomImage;
  }

  @NonNull
  public static FragmentSlideFullItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSlideFullItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the caller must add the returned root to its
    // own container.
    return ViewDataBinding.<FragmentSlideFullItemImageBinding>inflateInternal(inflater, R.layout.fragment_slide_full_item_image, null, false, component);
  }

  public static FragmentSlideFullItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSlideFullItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a ViewDataBinding for this layout id, so it is cast down to this
    // type.
    return (FragmentSlideFullItemImageBinding)bind(component, view, R.layout.fragment_slide_full_item_image);
  }
}
