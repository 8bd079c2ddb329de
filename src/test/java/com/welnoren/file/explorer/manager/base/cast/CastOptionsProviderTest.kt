/*
 * Checks, under Robolectric, that the manifest points the Cast framework at an options provider,
 * and that the options this provider builds agree with the app's resources and declared
 * activities. The one test reads the manifest meta-data, creates the provider by reflection and
 * compares the fields of its options.
 */
package com.welnoren.file.explorer.manager.base.cast

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import com.exfile.explorer.filemanager.fileexplorer.R
import com.google.android.gms.cast.framework.OptionsProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CastOptionsProviderTest {
    /** The Cast framework finds the provider through the manifest, and its controller activity is declared there. */
    @Test
    fun manifestJoinsTheProviderAndTheExpandedControls() {
        val app: Application = RuntimeEnvironment.getApplication()
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        val name = meta.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")
        // The provider needs a public no-argument constructor, and a missing meta-data entry fails
        // here with a null-pointer error from the !! on the name.
        val options = (Class.forName(name!!).getDeclaredConstructor().newInstance() as OptionsProvider).getCastOptions(app)

        assertEquals(app.getString(R.string.cast_app_id), options.receiverApplicationId)
        val controls = options.castMediaOptions.expandedControllerActivityClassName
        assertEquals(controls, options.castMediaOptions.notificationOptions.targetActivityClassName)
        // No assertion is needed here: getActivityInfo throws NameNotFoundException when the
        // activity is not declared in the manifest, and that fails the test.
        app.packageManager.getActivityInfo(ComponentName(app, controls), 0)
    }
}
