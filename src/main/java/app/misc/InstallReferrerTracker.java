/*
 * Requests the Play install referrer until a result has been handled, using one boolean in a
 * private preferences file as the marker. fetchReferrer checks the marker. If it is unset,
 * requestReferrer connects a new client built on the application context, and
 * ReferrerStateListener reads the referrer and sets the marker through setReferrerUpdatedFor.
 * Reads and writes use the same file name and key.
 */
package app.misc;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;

/**
 * **InstallReferrerTracker** reads the install referrer from the Google Play
 * Install Referrer API once, passes Facebook referrers to a callback and then
 * remembers in the shared preferences that the referrer was handled.
 */
public final class InstallReferrerTracker {
    public final static InstallReferrerTracker INSTANCE = new InstallReferrerTracker();

    public static void setReferrerUpdatedFor(InstallReferrerTracker tracker) {
        tracker.setReferrerUpdated();
    }

    public static void fetchReferrer(InstallReferrerTracker.ReferrerCallback referrerCallback) {
        Intrinsics.checkNotNullParameter(referrerCallback, "callback");
        // Only the listener sets the marker, after the service answers, so every call made before
        // then starts its own connection.
        if (!INSTANCE.isReferrerUpdated()) {
            INSTANCE.requestReferrer(referrerCallback);
        }
    }

    public final void requestReferrer(InstallReferrerTracker.ReferrerCallback referrerCallback) {
        InstallReferrerClient referrerClient = InstallReferrerClient
                .newBuilder(AppContextProvider.getContext())
                .build();
        ReferrerStateListener listener = new ReferrerStateListener(referrerClient, referrerCallback);
        try {
            // If startConnection throws, the marker stays unset and a later fetchReferrer tries
            // again.
            referrerClient.startConnection(listener);
        } catch (Exception e) {
            // A failed connection attempt is ignored.
        }
    }

    public final void setReferrerUpdated() {
        // apply() writes to disk asynchronously, but isReferrerUpdated in the same process sees
        // true right away.
        AppContextProvider
                .getContext()
                .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_referrer_updated", true)
                .apply();
    }

    public final boolean isReferrerUpdated() {
        SharedPreferences prefs = AppContextProvider
                .getContext()
                .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        return prefs.getBoolean("is_referrer_updated", false);
    }

    public interface ReferrerCallback {
        void onReferrerReceived(String referrerString);
    }
}
