/*
 * Declares the data-binding base type for activity_app_install, exposing eight non-null views that
 * are set once through the constructor. The static factories do not construct an instance
 * themselves. They pass the layout id to ViewDataBinding, which creates the binding for that
 * layout, and cast the result to this type. Overloads without a component argument fall back to
 * DataBindingUtil's default component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ActivityAppInstallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appInstallClose;
    @NonNull
    public final ImageView appInstallIcon;
    @NonNull
    public final ImageView appInstallImIconApp;
    @NonNull
    public final RelativeLayout appInstallLlTitle;
    @NonNull
    public final TextView appInstallTvClean;
    @NonNull
    public final TextView appInstallTvDetekt;
    @NonNull
    public final TextView appInstallTvTitle;
    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * The parameter order here is the contract a concrete subclass follows when it forwards views
     * from its bindings array. Swapping two same-typed arguments, such as the three ImageViews,
     * would compile and silently swap the fields.
     */
    public ActivityAppInstallBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appInstallClose, ImageView appInstallIcon, ImageView appInstallImIconApp, RelativeLayout appInstallLlTitle, TextView appInstallTvClean, TextView appInstallTvDetekt, TextView appInstallTvTitle, LinearLayout linearLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appInstallClose = appInstallClose;
        this.appInstallIcon = appInstallIcon;
        this.appInstallImIconApp = appInstallImIconApp;
        this.appInstallLlTitle = appInstallLlTitle;
        this.appInstallTvClean = appInstallTvClean;
        this.appInstallTvDetekt = appInstallTvDetekt;
        this.appInstallTvTitle = appInstallTvTitle;
        this.linearLayout2 = linearLayout2;
    }

    @NonNull
    public static ActivityAppInstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppInstallBinding bind(@NonNull View view, Object component) {
        // Binds an existing view instead of inflating one, so the view must already have been
        // inflated from activity_app_install for the cast to this type to succeed.
        return (ActivityAppInstallBinding) ViewDataBinding.bind(component, view, R.layout.activity_app_install);
    }

    public static ActivityAppInstallBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the root of the returned binding is
        // detached and the caller must place it in a hierarchy.
        return (ActivityAppInstallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_install, null, false, component);
    }

    public static ActivityAppInstallBinding bind(@NonNull View view) {
        return ActivityAppInstallBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
