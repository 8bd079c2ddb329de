// Stand-in for Firebase Cloud Messaging's notification analytics: a notification's analytics
// bundle asks for upload with "google.c.a.e" = "1"; an opened one is written to the log.
package com.google.firebase.messaging;

import android.os.Bundle;
import android.util.Log;

public final class MessagingAnalytics {
    private MessagingAnalytics() {
    }

    public static boolean shouldUploadScionMetrics(Bundle extras) {
        return extras != null && "1".equals(extras.getString("google.c.a.e"));
    }

    public static void logNotificationOpen(Bundle extras) {
        Log.d("FirebaseMessaging", "notification open " + extras);
    }
}
