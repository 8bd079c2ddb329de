/*
 * Robolectric tests of the premium purchase path and of how a held subscription changes the app.
 * Before each test, a Wi-Fi network with internet capability is reported as active and storage is
 * granted. After each test, recorded purchases, the billing helper and the AdsConfig flags are
 * reset so that no purchase carries over. waitFor advances simulated main-looper time, while real
 * sleeps let background work post its results. The first test follows the scan result's banner
 * into PremiumActivity, waits for store prices and clicks four plans; the second records a
 * purchase and follows the splash into home.
 */
package com.welnoren.file.explorer.manager.feature.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.misc.AdsConfig;
import app.misc.BillingHelper;
import app.misc.HomeAnalyzeFragment;
import app.misc.HomeFragment;
import app.misc.PurchaseManager;
import app.misc.TermsDialogs;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.meltato.sdk.common.sdk_ads.billing.BillingProcessor;
import com.welnoren.file.explorer.manager.DeviceSetup;
import com.welnoren.file.explorer.manager.MainActivity;
import com.welnoren.file.explorer.manager.databinding.ActivityPremiumBinding;
import com.welnoren.file.explorer.manager.feature.home.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/** The premium screen as the scan result's banner opens it, on the offline store; and the app after a test-recorded subscription. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Attaches the capabilities to whichever network is active, so connectivity checks in the
        // app see Wi-Fi with internet access.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        DeviceSetup.grantStorage(app);
    }

    /** Later tests find a store that owns nothing. */
    @After
    public void unpaid() {
        BillingProcessor.clearPurchases();
        BillingHelper.Companion.getInstance().release();
        AdsConfig.INSTANCE.setPremium(false);
        AdsConfig.INSTANCE.setRemoveAds(false);
    }

    /** Runs the main looper (and lets the app's worker threads run) until done, for up to ten seconds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 20 ms of wall-clock time, letting worker threads run, then advances the
        // paused main looper by 100 ms. The 100 passes give at most 10 s of looper time and 2 s of
        // sleep.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Asserting after the loop makes a timeout fail here rather than at a later, less telling
        // check.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void scanResultOffersPremiumWhosePlansEndUnpaid() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = main.getSupportFragmentManager();
        // The scan result screen, as the first-launch scan's button pushes it.
        main.pushScreenWithAnimate(HomeAnalyzeFragment.Companion.newInstance(new ArrayList<>()),
                fm.findFragmentById(R.id.mainFrameLayoutContainer), HomeAnalyzeFragment.class.getName(), R.id.mainFrameLayoutContainer);
        // One second of looper time lets the fragment transaction and its view setup finish before
        // the binding is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeAnalyzeFragment result = (HomeAnalyzeFragment) fm.findFragmentByTag(HomeAnalyzeFragment.class.getName());
        assertEquals(View.VISIBLE, result.getMBinding().bannerPremium.getVisibility());
        // No network fills its native slot, which stays hidden.
        assertEquals(View.GONE, result.getMBinding().nativeAds.getVisibility());
        result.getMBinding().bannerPremium.performClick();
        // Robolectric records the started activity rather than launching it, so the intent is
        // taken from the shadow and the activity is built by hand below.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), open.getComponent().getClassName());

        // Building from the captured intent gives PremiumActivity the same extras that the banner
        // click put in it.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, open).setup().get();
        ActivityPremiumBinding binding = ReflectionHelpers.getField(premium, "binding");
        // The price text is polled for rather than read at once, since it is filled in later.
        // contentEquals compares characters, so a styled CharSequence from getText still matches
        // the string.
        waitFor(() -> "$9.99".contentEquals(binding.featureTitleEight.getText()));
        assertEquals("$1.99", binding.featureTitleSeven.getText().toString());
        // Trial, month, year, one-time: each flow starts on the store and ends unpaid.
        for (View plan : new View[]{binding.headerTitle, binding.featureLayoutSix, binding.featureLayoutSeven, binding.featureLayoutEight}) {
            // Each click gets a second of looper time so that its store flow can finish before the
            // next plan is clicked.
            plan.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertNull(shadowOf(premium).getNextStartedActivity());
        assertFalse(premium.isFinishing());
        assertFalse(PurchaseManager.INSTANCE.isPremiumUser());
        assertFalse(PurchaseManager.INSTANCE.isAdsBlocked());
    }

    /** A subscription the store holds: billing finds it while the splash runs; home then opens with no scan, terms or ad offers. */
    @Test
    public void recordedSubscriptionStartsThePremiumApp() throws InterruptedException {
        // android.test.purchased is Google Play Billing's reserved static test product ID.
        BillingProcessor.recordPurchase("android.test.purchased", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Premium status is awaited first and the splash's finish second, so a stall shows whether
        // billing or navigation stopped.
        waitFor(PurchaseManager.INSTANCE::isPremiumUser);
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Three seconds of looper time let the home screen and any startup dialogs settle before
        // the check that no terms dialog appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentById(R.id.mainFrameLayoutContainer) instanceof HomeFragment);
        assertNull(fm.findFragmentByTag(TermsDialogs.class.getName()));
        assertTrue(PurchaseManager.INSTANCE.isAdsBlocked());
        // The scan result offers no premium banner and loads no native ad.
        main.pushScreenWithAnimate(HomeAnalyzeFragment.Companion.newInstance(new ArrayList<>()),
                fm.findFragmentById(R.id.mainFrameLayoutContainer), HomeAnalyzeFragment.class.getName(), R.id.mainFrameLayoutContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeAnalyzeFragment result = (HomeAnalyzeFragment) fm.findFragmentByTag(HomeAnalyzeFragment.class.getName());
        assertEquals(View.GONE, result.getMBinding().bannerPremium.getVisibility());
        // nativeAds is cast to ViewGroup so its children can be counted; zero means no ad view was
        // inserted.
        assertEquals(0, ((ViewGroup) result.getMBinding().nativeAds).getChildCount());
    }
}
