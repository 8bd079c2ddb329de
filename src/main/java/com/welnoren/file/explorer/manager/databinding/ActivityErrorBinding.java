/*
 * Holds typed references to every view of the activity_error layout as final fields and offers
 * static entry points that either inflate that layout or attach to a view that is already
 * inflated. Both inflate overloads go through ViewDataBinding.inflateInternal, and both bind
 * overloads go through ViewDataBinding.bind. The one-argument forms supply DataBindingUtil's
 * default component. ActivityErrorBindingImpl fills the fields once through the constructor, and
 * nothing reassigns them afterwards.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Declared abstract, so instances come from ActivityErrorBindingImpl, which finds the views by ID
 * and keeps the rebinding state; callers hold this type.
 */
public abstract class ActivityErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout crashDetailLayout;

  @NonNull
  public final BaseHeaderView crashHeaderView;

  @NonNull
  public final EditText errorCommentBox;

  @NonNull
  public final TextView errorDetailView;

  @NonNull
  public final TextView errorDeviceHeadlineView;

  @NonNull
  public final TextView errorInfoLabelsView;

  @NonNull
  public final LinearLayout errorInfoLayout;

  @NonNull
  public final TextView errorInfosView;

  @NonNull
  public final TextView errorMessageView;

  @NonNull
  public final Button errorReportCopyButton;

  @NonNull
  public final Button errorReportEmailButton;

  @NonNull
  public final TextView errorSorryView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView errorYourComment;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView messageWhatHappenedView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores each view argument in its field by position, so two same-typed views passed in swapped
   * order would compile yet point the fields at the wrong widgets. _localFieldCount is handed to
   * ViewDataBinding unchanged, and ActivityErrorBindingImpl passes 0.
   */
  public ActivityErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout crashDetailLayout, BaseHeaderView crashHeaderView, EditText errorCommentBox,
      TextView errorDetailView, TextView errorDeviceHeadlineView, TextView errorInfoLabelsView,
      LinearLayout errorInfoLayout, TextView errorInfosView, TextView errorMessageView,
      Button errorReportCopyButton, Button errorReportEmailButton, TextView errorSorryView,
      TextView errorView, TextView errorYourComment, HorizontalScrollView horizontalScrollView,
      TextView messageWhatHappenedView, FrameLayout rootLayout, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crashDetailLayout = crashDetailLayout;
    this.crashHeaderView = crashHeaderView;
    this.errorCommentBox = errorCommentBox;
    this.errorDetailView = errorDetailView;
    this.errorDeviceHeadlineView = errorDeviceHeadlineView;
    this.errorInfoLabelsView = errorInfoLabelsView;
    this.errorInfoLayout = errorInfoLayout;
    this.errorInfosView = errorInfosView;
    this.errorMessageView = errorMessageView;
    this.errorReportCopyButton = errorReportCopyButton;
    this.errorReportEmailButton = errorReportEmailButton;
    this.errorSorryView = errorSorryView;
    this.errorView = errorView;
    this.errorYourComment = errorYourComment;
    this.horizontalScrollView = horizontalScrollView;
    this.messageWhatHappenedView = messageWhatHappenedView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
  }

  /**
   * Takes the component from DataBindingUtil.getDefaultComponent, which is null unless the app has
   * set one.
   */
  public static ActivityErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind resolves the binding registered for R.layout.activity_error over view.
   * The cast assumes that lookup yields an ActivityErrorBinding, which holds when view was
   * inflated from this layout.
   */
  public static ActivityErrorBinding bind(View view, Object component) {
    return (ActivityErrorBinding)bind(component, view, R.layout.activity_error);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToParent false, so the returned root has no parent; the
   * caller must add getRoot() to a window or container itself.
   */
  public static ActivityErrorBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityErrorBinding)inflateInternal(inflater, R.layout.activity_error, null, false, component);
  }
}
