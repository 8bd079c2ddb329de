package app.misc

import android.app.Activity
import android.view.WindowManager

/**
 * Window set-up for the main screen: the soft keyboard resizes the content so the search field and
 * the paste bar stay visible.
 */
object WindowHelper {
    fun setupWindow(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
