/*
 * Tests ConfigAds's splash, banner, native, interstitial and full-screen steps when no ad loads,
 * recording each callback in events so their order can be asserted. setUp builds a bare Activity
 * and puts it online with nothing paid through AdsTestSupport before initialising ConfigAds with
 * the application. idle runs the main looper's queued tasks, so callbacks from a failed load fire
 * before the assertions. One test records a purchase first and expects every step to be decided
 * without waiting. The last test starts MainActivity with a forced-update setting in the remote
 * config store and checks that the prompt cannot be dismissed.
 */
package com.meltato.sdk.common.sdk_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.misc.BillingHelper;
import app.misc.PurchaseManager;
import app.misc.UpdateDialogs;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.welnoren.file.explorer.manager.FromHome;
import com.welnoren.file.explorer.manager.LiveDataWaitKt;
import com.welnoren.file.explorer.manager.MainActivity;
import com.meltato.sdk.common.sdk_ads.billing.BillingProcessor;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigAdsTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsTestSupport.onlineAndUnpaid(activity);
        // As the first screen's AppInitializer.initSdks does.
        ConfigAds.getInstance().U0(activity.getApplication());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The splash asks for its interstitial; no network fills it, so the splash goes on. */
    @Test
    public void splashAdStepEndsWhenNoAdFills() {
        ConfigAds ads = ConfigAds.getInstance();
        // Kotlin function types seen from Java must return Unit.INSTANCE.
        ads.setAdsAction(new CommonAdsAction(() -> { events.add("proceed"); return Unit.INSTANCE; }));
        ads.prepareSplashAds(activity, true);
        ads.loadFullAds(true, () -> { events.add("show"); return Unit.INSTANCE; },
                started -> { events.add("timer"); return Unit.INSTANCE; });
        idle();

        // The timer starts, the load fails and the splash proceeds; "show" never runs.
        assertEquals(List.of("timer", "proceed"), events);
        assertFalse(ads.canShowFullAds(true, null, null));
        assertFalse(ads.isFullAdsLoaded());
    }

    /** A banner slot and a native slot hide themselves when neither the ad nor its backup loads. */
    @Test
    public void adSlotsStayHiddenWithoutAds() {
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout nativeSlot = new FrameLayout(activity);
        ConfigAds.getInstance().loadBanner(activity, banner, "fm_home", null, null,
                () -> { events.add("banner failed"); return Unit.INSTANCE; },
                () -> { events.add("banner loaded"); return Unit.INSTANCE; });
        ConfigAds.getInstance().loadNativeAd(activity, nativeSlot, "fm_home", null, null,
                () -> { events.add("native failed"); return Unit.INSTANCE; },
                () -> { events.add("native loaded"); return Unit.INSTANCE; });
        idle();

        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, nativeSlot.getVisibility());
        // Each slot's failure callback ran once, banner first, and neither loaded callback ran.
        assertEquals(List.of("banner failed", "native failed"), events);
        assertEquals(0, nativeSlot.getChildCount());
    }

    /** With a purchase the store holds, billing marks ads removed and no ad step waits or loads. */
    @Test
    public void purchasedUserGetsNoAds() {
        // Records a purchase with the store, then lets initBilling's work run on the main looper
        // before the block is checked.
        BillingProcessor.recordPurchase("android.test.purchased1", false);
        BillingHelper.Companion.getInstance().initBilling(activity, () -> Unit.INSTANCE,
                () -> Unit.INSTANCE, null);
        idle();
        assertTrue(PurchaseManager.INSTANCE.isAdsBlocked());

        ConfigAds ads = ConfigAds.getInstance();
        ads.setAdsAction(new CommonAdsAction(() -> { events.add("proceed"); return Unit.INSTANCE; }));
        ads.prepareSplashAds(activity, true);
        ads.loadFullAds(true, () -> { events.add("show"); return Unit.INSTANCE; },
                started -> { events.add("timer"); return Unit.INSTANCE; });
        FrameLayout banner = new FrameLayout(activity);
        ads.loadBanner(activity, banner, "fm_home", null, null, () -> Unit.INSTANCE, null);

        // Decided at once: no timer, no load in flight.
        assertEquals(List.of("proceed"), events);
        // No idle comes before these checks, so the results must come from the calls themselves.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    /** Without a loaded ad each full-screen step hands over at once: the screen push, back, resume. */
    @Test
    public void withoutAnAdTheNextStepRunsAtOnce() {
        ConfigAds ads = ConfigAds.getInstance();
        ads.setAdsAction(new CommonAdsAction(() -> { events.add("push screen"); return Unit.INSTANCE; }));
        // There is nothing to show, so the action's callback pushes the screen at once.
        ads.showInterstitialAds(activity, "fm_category_detail", null, 0L);
        ads.showScreenAds(activity, ScreenAds.BACK_APP, () -> { events.add("thank you"); return Unit.INSTANCE; },
                () -> { events.add("finish"); return Unit.INSTANCE; });
        ads.c1(activity, 500L, "home", new app.misc.ShowCallback() {
            @Override public void onShowed() { events.add("open ad shown"); }
            @Override public void onFailed() { events.add("open ad failed"); }
            @Override public void onClosed() { events.add("open ad closed"); }
        });
        idle();

        // showScreenAds ran its second callback rather than "thank you", and the open-ad callback
        // reported only failure.
        assertEquals(List.of("push screen", "finish", "open ad failed"), events);
        assertFalse(ads.a1());
    }

    /** A forced update (remote config's update_app_config): home prompts; Update opens the store and the prompt stays. */
    @Test
    public void forcedUpdatePromptStaysUntilTheAppIsUpdated() {
        // The remote config's setting lives with the process's Firebase app (its first application).
        android.content.SharedPreferences config = com.google.firebase.FirebaseApp.initializeApp(activity).getApplicationContext()
                .getSharedPreferences(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTINGS_FILE, Context.MODE_PRIVATE);
        // The setting asks for a forced update with minVersionCode 999999; commit writes it before
        // home starts.
        config.edit().putString("update_app_config", "{\"minVersionCode\":999999,\"forceUpdateApp\":true,\"directLink\":\"\"}").commit();
        try {
            forcedPromptStays();
        } finally {
            // Removed in finally, so the setting is cleared even when an assertion fails.
            config.edit().remove("update_app_config").commit();
        }
    }

    private void forcedPromptStays() {
        // The store intent is registered to resolve to an activity, so Update can start it and the
        // start is recorded.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store.app";
        storeApp.activityInfo.name = "store.app.Details";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        MainActivity main = FromHome.INSTANCE.start(new Intent());
        // Waits up to 15000 ms for home to show the UpdateDialogs fragment.
        LiveDataWaitKt.waitUntil(15_000, () -> main.getSupportFragmentManager().findFragmentByTag("UpdateDialogs") != null);
        Dialog prompt = ((UpdateDialogs) main.getSupportFragmentManager().findFragmentByTag("UpdateDialogs")).getDialog();

        FromHome.INSTANCE.tap(prompt.getWindow().getDecorView(), activity.getString(R.string.update_app_action));
        // The started intent carries the same market URI.
        assertEquals(store.getData(), shadowOf(activity.getApplication()).getNextStartedActivity().getData());
        assertTrue(prompt.isShowing());
        // Back does not close the prompt either.
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
    }
}
