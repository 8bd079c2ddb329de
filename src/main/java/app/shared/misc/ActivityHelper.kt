package app.shared.misc

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Holds the activity MyApp last attached, weakly, so the application does not keep it alive.
 */
class ActivityHelper(activity: Activity) {
    private val activityRef = WeakReference(activity)

    val activity: Activity?
        get() = activityRef.get()
}
