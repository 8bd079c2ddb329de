// Stand-in for the in-app billing library the app's billing module wraps (an anjlab-style
// BillingProcessor over Google Play Billing), which needs the Play Store. It is an offline store:
// the service is there, it lists prices for the app's product ids, and every purchase or
// subscribe flow ends unpaid (the user is never charged, the handler hears "cancelled").
// Nothing in the app can record a purchase: only a test's own call to recordPurchase does.
package com.meltato.sdk.common.sdk_ads.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    public interface BillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface PurchasesResponseListener {
        void onPurchasesSuccess();

        void onPurchasesError();
    }

    public interface SkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }

    /** The store's listing: product id -> price in micros (USD). */
    private static final Map<String, Long> PRICES = new HashMap<>();

    static {
        PRICES.put("android.test.purchased", 1_990_000L);
        PRICES.put("android.test.purchased1", 9_990_000L);
    }

    /** Owned products, by id; only recordPurchase adds to it. */
    private static final Map<String, PurchaseInfo> OWNED_PRODUCTS = new HashMap<>();
    private static final Map<String, PurchaseInfo> OWNED_SUBSCRIPTIONS = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private BillingHandler handler;
    private boolean initialized;
    private boolean connected;

    public BillingProcessor(Context context, String licenseKey, BillingHandler handler) {
        this.handler = handler;
    }

    /** Test hook: the store records that the user owns productId (a subscription or a one-time product). */
    public static synchronized void recordPurchase(String productId, boolean subscription) {
        PurchaseData data = new PurchaseData("GPA." + UUID.randomUUID(), productId, new Date(),
                "token-" + productId, subscription);
        PurchaseInfo info = new PurchaseInfo("", "", data);
        (subscription ? OWNED_SUBSCRIPTIONS : OWNED_PRODUCTS).put(productId, info);
    }

    /** Test hook: the store forgets every recorded purchase. */
    public static synchronized void clearPurchases() {
        OWNED_PRODUCTS.clear();
        OWNED_SUBSCRIPTIONS.clear();
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    public void initialize() {
        connected = true;
        initialized = true;
        main.post(() -> {
            BillingHandler target = handler;
            if (target != null) {
                target.onBillingInitialized();
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isPurchased(String productId) {
        synchronized (BillingProcessor.class) {
            return OWNED_PRODUCTS.containsKey(productId);
        }
    }

    public boolean isSubscribed(String productId) {
        synchronized (BillingProcessor.class) {
            return OWNED_SUBSCRIPTIONS.containsKey(productId);
        }
    }

    public PurchaseInfo getPurchaseInfo(String productId) {
        synchronized (BillingProcessor.class) {
            return OWNED_PRODUCTS.get(productId);
        }
    }

    public PurchaseInfo getSubscriptionPurchaseInfo(String productId) {
        synchronized (BillingProcessor.class) {
            return OWNED_SUBSCRIPTIONS.get(productId);
        }
    }

    public boolean purchase(Activity activity, String productId) {
        return startFlow(productId);
    }

    public boolean subscribe(Activity activity, String productId) {
        return startFlow(productId);
    }

    /** The flow starts for a listed product and ends without payment. */
    private boolean startFlow(String productId) {
        if (!connected || !PRICES.containsKey(productId)) {
            return false;
        }
        main.post(() -> {
            BillingHandler target = handler;
            if (target != null) {
                target.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
            }
        });
        return true;
    }

    public void loadOwnedPurchasesFromGoogleAsync(PurchasesResponseListener listener) {
        main.post(() -> {
            if (connected) {
                listener.onPurchasesSuccess();
            } else {
                listener.onPurchasesError();
            }
        });
    }

    public void getPurchaseListingDetailsAsync(String productId, SkuDetailsResponseListener listener) {
        listing(productId, false, listener);
    }

    public void getSubscriptionListingDetailsAsync(String productId, SkuDetailsResponseListener listener) {
        listing(productId, true, listener);
    }

    private void listing(String productId, boolean subscription, SkuDetailsResponseListener listener) {
        Long micros = PRICES.get(productId);
        main.post(() -> {
            if (micros == null) {
                listener.onSkuDetailsError("Unknown product " + productId);
            } else {
                String text = String.format(java.util.Locale.US, "$%.2f", micros / 1_000_000.0);
                listener.onSkuDetailsResponse(Collections.singletonList(
                        new SkuDetails(productId, subscription, "USD", micros, text)));
            }
        });
    }

    public void release() {
        connected = false;
        handler = null;
    }
}
