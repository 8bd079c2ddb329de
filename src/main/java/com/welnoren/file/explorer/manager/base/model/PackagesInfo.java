/*
 * Takes a snapshot of installed applications from the application context's PackageManager once,
 * at construction, and searches it by package name in getInfo. Later installs or removals are not
 * reflected until a new instance is built. The constructor with a String argument also asks for
 * application metadata.
 */
package com.welnoren.file.explorer.manager.base.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PackagesInfo {
    private List<?> appList;

    public PackagesInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager pm = context.getApplicationContext().getPackageManager();
        // Flag 0 requests only the basic ApplicationInfo fields, without metadata bundles.
        List<ApplicationInfo> installedApplications = pm.getInstalledApplications(0);
        Intrinsics.checkNotNullExpressionValue(installedApplications, "context.applicationConte\u2026tInstalledApplications(0)");
        this.appList = installedApplications;
    }

    /**
     * Compares against the package name of each installed application.
     * A null input or no match returns null.
     */
    public final ApplicationInfo getInfo(String packageName) {
        if (packageName == null) {
            return null;
        }
        // A linear scan over the snapshot that returns the first exact, case-sensitive match, so
        // each lookup takes time proportional to the number of installed apps.
        for (Object entry : this.appList) {
            ApplicationInfo applicationInfo = (ApplicationInfo) entry;
            Intrinsics.checkNotNull(applicationInfo);
            if (Intrinsics.areEqual(packageName, applicationInfo.packageName)) {
                return applicationInfo;
            }
        }
        return null;
    }

    public PackagesInfo(Context context, String s) {
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager pm = context.getApplicationContext().getPackageManager();
        // GET_META_DATA, value 128, makes each entry's metaData bundle available.
        List<ApplicationInfo> installedApplications = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        Intrinsics.checkNotNullExpressionValue(installedApplications, "context.applicationConte\u2026nstalledApplications(128)");
        this.appList = installedApplications;
    }
}
