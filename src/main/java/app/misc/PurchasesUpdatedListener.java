/*
 * Callback receiving a billing result together with the affected purchases.
 */
package app.misc;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResultInfo billingResult, List<Purchase> list);
}
