/*
 * Checks the popups shown for an installed or uninstalled package. Their clean button closes the
 * popup and leads to the junk cleaner. When the main screen is open this goes through a JUNK_FILE
 * deep link; when it is not, SplashActivity starts with a JUNK_FILE bundle. The uninstall popup's
 * close button only closes it. stopServiceManager runs after each test.
 */
package com.welnoren.file.explorer.manager.feature.install_uninstall

import android.content.Intent
import app.misc.JunkCleanerFragment
import app.misc.runUntil
import app.misc.screen
import app.misc.settle
import app.misc.startMainFor
import app.misc.stopServiceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import com.welnoren.file.explorer.manager.feature.home.SplashActivity

@RunWith(RobolectricTestRunner::class)
class InstallUninstallPopupsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopService() = stopServiceManager()

    @Test
    fun installPopupsCleanButtonLinksTheOpenMainScreenToTheJunkCleaner() {
        val main = startMainFor(null) // the app is open behind the popup
        val popup = Robolectric.buildActivity(ScanAppInstallActivity::class.java,
            Intent(app, ScanAppInstallActivity::class.java).putExtra("PKG_RECERVER_DATA", "com.example.game")).setup().get()
        settle() // the user reads it a moment
        // Clears launches recorded while the main screen started, so the next one read is the link
        // the click starts.
        shadowOf(app).clearNextStartedActivities()
        popup.binding!!.appInstallTvClean.performClick()
        assertTrue(popup.isFinishing)
        val link = shadowOf(app).nextStartedActivity
        assertEquals("ezfile://JUNK_FILE", link.dataString)

        // Android hands the link to the single-task main screen, which opens the junk cleaner
        ReflectionHelpers.callInstanceMethod<Any>(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        // runUntil keeps running until the main screen shows the junk cleaner fragment.
        runUntil { main.screen<JunkCleanerFragment>() != null }
    }

    @Test
    fun uninstallPopupsCleanButtonLinksToTheJunkCleanerAndCloseCloses() {
        val intent = Intent(app, ScanAppUninstallActivity::class.java).putExtra("PKG_RECERVER_DATA", "com.example.game")
        val popup = Robolectric.buildActivity(ScanAppUninstallActivity::class.java, intent).setup().get()
        settle()
        popup.binding!!.appUninstallTvClean.performClick()
        assertTrue(popup.isFinishing)
        // no main screen is open: splash starts with the junk cleaner to open
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertEquals(FUNCTION.JUNK_FILE, splash.getBundleExtra("KEY_OPEN_SCREEN_BUNDLE")!!.getParcelable<FUNCTION>("KEY_OPEN_SCREEN_FROM_NOTI"))

        // A fresh popup is built from the same intent, since the first one has already finished.
        val other = Robolectric.buildActivity(ScanAppUninstallActivity::class.java, intent).setup().get()
        settle()
        other.binding!!.appUninstallClose.performClick()
        assertTrue(other.isFinishing)
    }
}
