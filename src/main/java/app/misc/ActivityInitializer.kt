package app.misc

import android.app.Activity
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences

/**
 * Per-activity start-up that BaseActivity runs at the end of onCreate: opens the app's preference
 * store with the application context, so reads made from this activity on do not depend on the
 * application's locale wrapper.
 */
object ActivityInitializer {
    fun initialize(activity: Activity) {
        if (CommonSharedPreferences.getInstance().checkKey("") == null) {
            CommonSharedPreferences.init(activity.applicationContext)
        }
    }
}
