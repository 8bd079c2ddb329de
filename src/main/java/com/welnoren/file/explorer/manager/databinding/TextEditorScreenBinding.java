/*
 * Abstract data-binding base for the text-editor layout, which exposes its containers, two edit
 * texts, a header, three icons, a bottom bar and a scroll view as public final fields. The
 * constructor fills them by position. inflate and bind pass the text_editor_screen layout id to
 * ViewDataBinding, which returns the concrete subclass for that layout.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Callers hold this abstract type; the concrete subclass is picked by the library from the layout
 * id.
 */
public abstract class TextEditorScreenBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.RelativeLayout relativeContainer;
    /**
     * editTextPrimary and editTextSecondary are both AppCompatEditText and differ only in where
     * the layout places them.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editTextPrimary;
    @NonNull
    public final com.welnoren.file.explorer.manager.base.header.BaseHeaderView headerView;
    /**
     * The three icons are separate ImageView fields.
     */
    @NonNull
    public final android.widget.ImageView iconOne;
    @NonNull
    public final android.widget.ImageView iconTwo;
    @NonNull
    public final android.widget.ImageView iconThree;
    @NonNull
    public final android.widget.RelativeLayout bottomBar;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editTextSecondary;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * The subclass must pass views in exactly this order, because both edit texts share one type,
     * as do the three icons and the two RelativeLayouts, and the compiler cannot catch a swap
     * between them.
     */
    public TextEditorScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, FrameLayout frameContainer, RelativeLayout relativeContainer,
        AppCompatEditText editTextPrimary, BaseHeaderView headerView, ImageView iconOne,
        ImageView iconTwo, ImageView iconThree, RelativeLayout bottomBar, ScrollView scrollView,
        AppCompatEditText editTextSecondary, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.relativeContainer = relativeContainer;
        this.editTextPrimary = editTextPrimary;
        this.headerView = headerView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.bottomBar = bottomBar;
        this.scrollView = scrollView;
        this.editTextSecondary = editTextSecondary;
        this.contentLayout = contentLayout;
    }

    public static TextEditorScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller attaches the returned
        // root.
        return ViewDataBinding.<TextEditorScreenBinding>inflateInternal(inflater, R.layout.text_editor_screen, null, false, component);
    }

    @NonNull
    public static TextEditorScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TextEditorScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by the text_editor_screen layout id and casts the result to this
        // type.
        return (TextEditorScreenBinding)bind(component, view, R.layout.text_editor_screen);
    }

    public static TextEditorScreenBinding bind(@NonNull View view) {
        // Same as the two-argument form, but with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
