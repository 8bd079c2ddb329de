/*
 * Robolectric tests drive the billing helper singleton through connecting, price lookup, starting
 * a purchase flow and deciding premium, against a BillingProcessor the tests seed with recorded
 * purchases. Each test starts from setUp, which puts the activity's network on Wi-Fi, releases the
 * helper and clears stored purchases and both premium flags. Callbacks are awaited by sleeping and
 * idling the main looper in bounded loops. Each callback appends a label to the events list, so
 * one equality check verifies both which callbacks fired and their order.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.meltato.sdk.common.sdk_ads.billing.BillingProcessor;
import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
    private Activity activity;
    /**
     * JUnit makes a new test instance per test, so this list starts empty in each test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives the active network Wi-Fi transport, so the device reports being online while
        // billing runs.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // getInstance hands back the same helper in every test, so it is released here to drop any
        // connection left over from an earlier test.
        BillingHelper.Companion.getInstance().release();
        BillingProcessor.clearPurchases();
        AdsConfig.INSTANCE.setPremium(false);
        AdsConfig.INSTANCE.setRemoveAds(false);
    }

    /** The premium screen's flow: prices show, the subscription starts and ends unpaid. */
    @Test
    public void subscriptionEndsUnpaid() throws InterruptedException {
        // A one-element array lets the anonymous handler set the flag, since Java lambdas and
        // inner classes can only capture effectively final locals.
        boolean[] initialized = {false};
        BillingHelper billing = BillingHelper.Companion.getInstance();
        billing.initBilling(activity, () -> { events.add("unavailable"); return Unit.INSTANCE; },
                () -> { events.add("success"); return Unit.INSTANCE; }, null);
        billing.addHandlerListener(new BillingProcessor.BillingHandler() {
            @Override public void onProductPurchased(String productId, PurchaseInfo details) { events.add("purchased"); }
            @Override public void onPurchaseHistoryRestored() { }
            @Override public void onBillingError(int errorCode, Throwable error) { events.add("error " + errorCode); }
            @Override public void onBillingInitialized() { initialized[0] = true; }
        });
        // Waits at most 100 rounds of 20 ms, about two seconds, and stops as soon as
        // onBillingInitialized has run.
        for (int i = 0; i < 100 && !initialized[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        billing.getValueSubscribe("android.test.purchased", 0, price -> { events.add("month " + price.getFirst()); return Unit.INSTANCE; });
        billing.getValuePurchase("android.test.purchased1", 20, price -> {
            events.add("once " + price.getFirst() + " was " + price.getSecond()); return Unit.INSTANCE; });
        // Runs the price callbacks queued on the main looper now, so their entries come before the
        // purchase flow's entries in events.
        shadowOf(Looper.getMainLooper()).idle();

        billing.subscribe(activity, "android.test.purchased1", () -> { events.add("owned"); return Unit.INSTANCE; },
                () -> { events.add("flow started"); return Unit.INSTANCE; }, () -> { events.add("failed"); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(initialized[0]);
        // The flow starts, then the handler reports error code 1, and neither the owned nor the
        // failed callback runs.
        assertEquals(List.of("month $1.99", "once $9.99 was 12", "flow started", "error 1"), events);
        assertFalse(PurchaseManager.INSTANCE.isPremiumUser());
        assertFalse(PurchaseManager.INSTANCE.isAdsBlocked());
    }

    /** An id the store does not list cannot start a flow. */
    @Test
    public void unknownProductFails() {
        BillingHelper billing = BillingHelper.Companion.getInstance();
        billing.initBilling(activity, () -> Unit.INSTANCE, () -> Unit.INSTANCE, null);
        // Nothing is idled before the assertion, so the failed callback must run during this call.
        billing.purchase(activity, "other.product", () -> { events.add("owned"); return Unit.INSTANCE; },
                () -> { events.add("flow started"); return Unit.INSTANCE; }, () -> { events.add("failed"); return Unit.INSTANCE; });
        assertEquals(List.of("failed"), events);
    }

    /** A remote-config purchase record counts only for an order the store really holds. */
    @Test
    public void premiumNeedsAnOrderTheStoreHolds() throws InterruptedException {
        // The setting the remote-config stand-in reads, in the context Firebase keeps.
        Context firebase = com.google.firebase.FirebaseApp.initializeApp(activity).getApplicationContext();
        // Seeds the store with an order for this product, then reads its order id back through a
        // separate processor, so the test knows the id the store really holds.
        BillingProcessor.recordPurchase("android.test.purchased1", false);
        String owned = new BillingProcessor(activity, "license-test", null).getPurchaseInfo("android.test.purchased1")
                .getPurchaseData().getOrderId();
        int[] checks = {0};
        BillingProcessor.BillingHandler counter = new BillingProcessor.BillingHandler() {
            @Override public void onProductPurchased(String productId, PurchaseInfo details) { }
            @Override public void onPurchaseHistoryRestored() { }
            @Override public void onBillingError(int errorCode, Throwable error) { }
            @Override public void onBillingInitialized() { checks[0]++; }
        };
        BillingHelper billing = BillingHelper.Companion.getInstance();
        billing.addHandlerListener(counter);
        // The first order id is not in the store and must not grant premium; the second is the
        // seeded one and must.
        for (String order : new String[]{"GPA.other", owned}) {
            firebase.getSharedPreferences(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTINGS_FILE, Context.MODE_PRIVATE)
                    .edit().putString("user_billing_details", "[{\"orderId\":\"" + order + "\",\"endDate\":\"01/01/2020\"}]").commit();
            // The count is reset and billing is restarted on each pass, so the ownership check
            // runs again against the newly written remote-config record.
            checks[0] = 0;
            billing.release();
            billing.initBilling(activity, () -> Unit.INSTANCE, () -> Unit.INSTANCE, null);
            // Billing checks the owned items twice: once set up, and again after loading them.
            for (int i = 0; i < 250 && checks[0] < 2; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
            assertEquals(2, checks[0]);
            assertEquals(order.equals(owned), PurchaseManager.INSTANCE.isPremiumUser());
        }
        // Removes the counter so later inits do not call into this test's handler.
        billing.removeHandlerListener(counter);
    }
}
