package app.misc

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/** Starts analytics for the process: Firebase first, then Analytics collection. */
object Analytics {
    fun initialize(application: Application) {
        FirebaseApp.initializeApp(application)
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(true)
    }
}
