/*
 * Handles the install referrer service's setup result. On success it reads the referrer, passes it
 * to the callback when it contains fb or facebook, and marks the referrer handled. When the
 * feature is unsupported, it only marks the referrer handled. Other response codes leave the
 * marker unset, so a later fetch retries.
 */
package app.misc;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final InstallReferrerTracker.ReferrerCallback callback;

    public ReferrerStateListener(InstallReferrerClient client, InstallReferrerTracker.ReferrerCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // When CrashGuard reports this object as crashing, the result is ignored and nothing is
        // marked.
        if (CrashGuard.isObjectCrashing(this)) {
            return;
        }
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                ReferrerDetails details;
                try {
                    details = client.getInstallReferrer();
                    Intrinsics.checkNotNullExpressionValue(details, "{\n" +
                            "                      referrerClient.installReferrer\n" +
                            "                    }");
                } catch (RemoteException e) {
                    // A RemoteException returns before the marker is set, so the referrer is
                    // requested again next time.
                    return;
                }
                String referrerString = details.getInstallReferrer();
                // The match is a case-sensitive substring search: utm_source=facebook matches, FB
                // does not.
                if (referrerString != null && (StringsKt.contains(referrerString, "fb", false) ||
                        StringsKt.contains(referrerString, "facebook", false))) {
                    callback.onReferrerReceived(referrerString);
                }
                // The marker is set whether or not the referrer matched; a throwable from the
                // callback skips this step and goes to CrashGuard.
                InstallReferrerTracker.setReferrerUpdatedFor(InstallReferrerTracker.INSTANCE);
            } catch (Throwable e) {
                CrashGuard.handleThrowable(e, this);
            }
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
            try {
                InstallReferrerTracker.setReferrerUpdatedFor(InstallReferrerTracker.INSTANCE);
            } catch (Throwable e) {
                CrashGuard.handleThrowable(e, this);
            }
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // No-op
    }
}
