package com.welnoren.file.explorer.manager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;

import app.misc.AdsConfig;
import app.misc.BillingHelper;
import com.meltato.sdk.common.sdk_ads.billing.BillingProcessor;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.service.ServiceManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** What a device gives the app before the shell starts: a primary storage volume, the user's grants, the bound service. */
public final class DeviceSetup {
    private DeviceSetup() {
    }

    /** A new install: empty settings, no purchases, the device's primary storage volume (Robolectric has none), the bound ServiceManager. */
    public static void device(Application app) {
        // The app's settings store is one per process; opened on this test's app it starts empty, as on a new install.
        CommonSharedPreferences.Companion.init(app);
        // The store owns nothing; billing's state from an earlier test is dropped.
        BillingProcessor.clearPurchases();
        BillingHelper.Companion.getInstance().release();
        AdsConfig.INSTANCE.setPremium(false);
        AdsConfig.INSTANCE.setRemoveAds(false);
        ShadowEnvironment.addExternalDir("sdcard");
        // The all-files switch starts off, as on a new install.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        bindServiceManager(app);
    }

    /** A new install (see device) whose user has granted storage. */
    public static void grantStorage(Application app) {
        device(app);
        allowStorage(app);
    }

    /** Storage access granted as the user grants it: the prompt answered "allow", the all-files switch on. */
    public static void allowStorage(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** Android creates the bound ServiceManager and hands its binder to the app's connection. */
    private static void bindServiceManager(Application app) {
        Intent intent = new Intent(app, ServiceManager.class);
        ServiceManager service = Robolectric.buildService(ServiceManager.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }
}
