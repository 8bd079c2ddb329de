/*
 * Declares the data-binding base for activity_edt_new, exposing eighteen non-null views. These
 * include a header, an editor view inside vertical and horizontal scroll containers, a second
 * vertical scroll view with cancel, previous, next, replace and replace-all text views, two
 * floating action buttons, an accessory bar and its scroller, a loading container and three
 * frames. Instances come only through the static factories, which hand the layout id to
 * ViewDataBinding and cast what it creates. All fields are final and assigned once in the
 * constructor.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.feature.text_edit.GoodScrollView;
import com.welnoren.file.explorer.manager.feature.text_edit.home.CustomEditTextEditor;
import com.welnoren.file.explorer.manager.feature.text_edit.util.AccessoryView;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityEdtNewBinding extends ViewDataBinding {
    @NonNull
    public final AccessoryView accessoryView;
    @NonNull
    public final HorizontalScrollView accessoryViewScroll;
    @NonNull
    public final TextView actEditorImCancel;
    @NonNull
    public final TextView actEditorImNextItem;
    @NonNull
    public final TextView actEditorImPreviousItem;
    @NonNull
    public final TextView actEditorImReplace;
    @NonNull
    public final TextView actEditorImReplaceAll;
    @NonNull
    public final RelativeLayout actEditorLoadingContainer;
    @NonNull
    public final BaseHeaderView actEditorHeaderView;
    @NonNull
    public final HorizontalScrollView actEditorHorizontalScroll;
    @NonNull
    public final CustomEditTextEditor actEditorEditor;
    @NonNull
    public final FrameLayout actEditorSetting;
    @NonNull
    public final FrameLayout actEditorTextEditor;
    @NonNull
    public final FloatingActionButton actEditorFabNext;
    @NonNull
    public final FloatingActionButton actEditorFabPrev;
    @NonNull
    public final GoodScrollView actEditorVerticalScroll;
    @NonNull
    public final GoodScrollView actEditorVerticalSearch;
    @NonNull
    public final FrameLayout containerFrame;

    /**
     * Parameters are not in field order: accessoryView, containerFrame and actEditorEditor come
     * first, and a subclass forwards its bindings slots in this exact sequence. Adding or
     * reordering a parameter must be mirrored there. The five TextViews, two
     * FloatingActionButtons, two GoodScrollViews and two HorizontalScrollViews are same-typed
     * neighbours that would swap silently rather than fail.
     */
    public ActivityEdtNewBinding(Object _bindingComponent, View _root, int _localFieldCount, AccessoryView accessoryView, FrameLayout containerFrame, CustomEditTextEditor actEditorEditor, FloatingActionButton actEditorFabNext, FloatingActionButton actEditorFabPrev, BaseHeaderView actEditorHeaderView, HorizontalScrollView actEditorHorizontalScroll, TextView actEditorImCancel, TextView actEditorImNextItem, TextView actEditorImPreviousItem, TextView actEditorImReplace, TextView actEditorImReplaceAll, RelativeLayout actEditorLoadingContainer, HorizontalScrollView accessoryViewScroll, FrameLayout actEditorSetting, FrameLayout actEditorTextEditor, GoodScrollView actEditorVerticalScroll, GoodScrollView actEditorVerticalSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessoryView = accessoryView;
        this.accessoryViewScroll = accessoryViewScroll;
        this.actEditorImCancel = actEditorImCancel;
        this.actEditorImNextItem = actEditorImNextItem;
        this.actEditorImPreviousItem = actEditorImPreviousItem;
        this.actEditorImReplace = actEditorImReplace;
        this.actEditorImReplaceAll = actEditorImReplaceAll;
        this.actEditorLoadingContainer = actEditorLoadingContainer;
        this.actEditorHeaderView = actEditorHeaderView;
        this.actEditorHorizontalScroll = actEditorHorizontalScroll;
        this.actEditorEditor = actEditorEditor;
        this.actEditorSetting = actEditorSetting;
        this.actEditorTextEditor = actEditorTextEditor;
        this.actEditorFabNext = actEditorFabNext;
        this.actEditorFabPrev = actEditorFabPrev;
        this.actEditorVerticalScroll = actEditorVerticalScroll;
        this.actEditorVerticalSearch = actEditorVerticalSearch;
        this.containerFrame = containerFrame;
    }

    @NonNull
    public static ActivityEdtNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component; the overload taking a component lets a caller
        // supply its own.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEdtNewBinding bind(@NonNull View view, Object component) {
        // The view must already be an inflated activity_edt_new tree, because the library builds
        // the binding for that layout id and the result is cast to this type.
        return (ActivityEdtNewBinding) ViewDataBinding.bind(component, view, R.layout.activity_edt_new);
    }

    public static ActivityEdtNewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // The root is created with no parent and is not attached, so the caller must add it or set
        // it as content.
        return (ActivityEdtNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edt_new, null, false, component);
    }

    public static ActivityEdtNewBinding bind(@NonNull View view) {
        // Equivalent to calling bind(view, component) with the default component.
        return ActivityEdtNewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
