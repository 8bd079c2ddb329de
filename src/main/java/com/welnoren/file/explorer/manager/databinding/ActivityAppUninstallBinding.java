/*
 * Declares the data-binding base for activity_app_uninstall, holding eight non-null views: title
 * bar, icons, close button, two text views and an inner LinearLayout. Every factory routes through
 * ViewDataBinding with this layout id, and the library creates the concrete binding. Passing no
 * component means DataBindingUtil's default component is used. Fields are assigned only in the
 * constructor.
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

public abstract class ActivityAppUninstallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appInstallImIconApp;
    @NonNull
    public final RelativeLayout appInstallLlTitle;
    @NonNull
    public final TextView appInstallTvTitle;
    @NonNull
    public final ImageView appUninstallClose;
    @NonNull
    public final ImageView appUninstallIcon;
    @NonNull
    public final TextView appUninstallTvClean;
    @NonNull
    public final TextView appUninstallTvContent;
    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * A subclass must pass views in exactly this order. The three ImageViews and three TextViews
     * share types, so a misordered argument would not fail but would leave, for example,
     * appUninstallClose pointing at the icon.
     */
    public ActivityAppUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appInstallImIconApp, RelativeLayout appInstallLlTitle, TextView appInstallTvTitle, ImageView appUninstallClose, ImageView appUninstallIcon, TextView appUninstallTvClean, TextView appUninstallTvContent, LinearLayout linearLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appInstallImIconApp = appInstallImIconApp;
        this.appInstallLlTitle = appInstallLlTitle;
        this.appInstallTvTitle = appInstallTvTitle;
        this.appUninstallClose = appUninstallClose;
        this.appUninstallIcon = appUninstallIcon;
        this.appUninstallTvClean = appUninstallTvClean;
        this.appUninstallTvContent = appUninstallTvContent;
        this.linearLayout2 = linearLayout2;
    }

    @NonNull
    public static ActivityAppUninstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppUninstallBinding bind(@NonNull View view, Object component) {
        // The view must come from activity_app_uninstall, because the library resolves the binding
        // by this layout id before the result is cast.
        return (ActivityAppUninstallBinding) ViewDataBinding.bind(component, view, R.layout.activity_app_uninstall);
    }

    public static ActivityAppUninstallBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // The root is inflated detached, with a null parent and attachToParent false, so adding it
        // to a hierarchy is left to the caller.
        return (ActivityAppUninstallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_uninstall, null, false, component);
    }

    public static ActivityAppUninstallBinding bind(@NonNull View view) {
        return ActivityAppUninstallBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
