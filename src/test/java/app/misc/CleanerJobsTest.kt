package app.misc

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.os.Environment
import android.provider.Settings
import android.view.View
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import org.robolectric.Shadows.shadowOf
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.io.File

private const val HOUR = 3_600_000L

@RunWith(RobolectricTestRunner::class)
class CleanerJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A scan left running would open its result in the next test and mark its cleaner as used. */
    @After
    fun finishScansAndStopService() {
        mainController?.get()?.let { main ->
            runUntil { main.screen<CleanerBoostFragment>()?.isScanDone != false && main.screen<JunkCleanerFragment>()?.isScanDone != false }
        }
        stopServiceManager()
    }

    @Test
    fun junkCleanerScansCleansTheCheckedFilesAndShowsTheResult() {
        val apk = File(Environment.getExternalStorageDirectory(), "Download/old.apk")
        apk.parentFile!!.mkdirs()
        apk.writeBytes(ByteArray(8192))
        val trashed = File(app.getExternalFilesDir(".exRecycleBinFolder"), "gone.txt").apply { writeText("deleted once") }
        FakeMediaStore.install(app)
        // a returning user who turned usage access on for the cleaners
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val main = FromHome.start()
        // home's storage card offers the junk cleaner in its scan strip
        FromHome.click(FromHome.find(main.window.decorView) { it.id == R.id.homeItemCard_scanViewHorizontal }!!)

        runUntil { main.screen<JunkCleanerFragment>()?.isScanDone == true }
        // the list hands the first group's header to another group when it recycles it (as on a
        // scroll): a tap on it opens the group it now shows
        val list = main.screen<JunkCleanerFragment>()!!.mBinding!!.expandableListView
        val last = list.expandableListAdapter.groupCount - 1
        FromHome.click(list.expandableListAdapter.getGroupView(last, false, list.getChildAt(0), list))
        assertTrue(list.isGroupExpanded(last))
        assertFalse(list.isGroupExpanded(0))
        // the clean button shows once the scan is done, with the checked size
        FromHome.click(main.screen<JunkCleanerFragment>()!!.mBinding!!.button)
        runUntil { main.screen<CleanerResultFragment>() != null }
        assertFalse(apk.exists())
        // the result tells the size cleaned
        val result = FromHome.texts(main.screen<CleanerResultFragment>()!!.requireView())
        assertTrue(result.toString(), result.any { it.endsWith("KB of junk files cleaned") })
        // the recycle bin is listed but left unchecked, so it stays
        assertTrue(trashed.exists())

        // the result suggests the other cleaners (phone boost not used yet): phone boost opens from its card
        val card = main.screen<CleanerResultFragment>()!!.requireView().findViewById<View>(FUNCTION.PHONE_BOOST.id)!!
        // its description shows the highlighted word, not the markup that colours it
        assertTrue(FromHome.texts(card).toString(), "Too much Ram is in use. Boost your phone now." in FromHome.texts(card))
        FromHome.click(card.findViewById<View>(R.id.commonCleanerItem_btn)!!)
        runUntil { main.screen<CleanerBoostFragment>() != null }
    }

    @Test
    fun boostCoolerAndPowerSavingEachScanActAndShowTheirResult() {
        for (function in listOf(FUNCTION.PHONE_BOOST, FUNCTION.CPU_COOLER, FUNCTION.POWER_SAVING)) {
            val main = startMainFor(function)
            runUntil { main.screen<CleanerBoostFragment>()?.isScanDone == true }
            main.screen<CleanerBoostFragment>()!!.mBinding!!.cleanButton.performClick()
            runUntil { main.screen<CleanerResultFragment>() != null }
            assertEquals(function, main.screen<CleanerResultFragment>()!!.requireArguments().getParcelable<FUNCTION>("KEY_FUNCTION"))
        }
        // used a moment ago, the cooler goes straight to its result, which tells of the CPU
        val again = startMainFor(FUNCTION.CPU_COOLER)
        runUntil { again.screen<CleanerResultFragment>() != null }
        assertTrue("Cpu optimization completed" in FromHome.texts(again.screen<CleanerResultFragment>()!!.requireView()))
    }

    @Test
    fun backOnHomeSuggestsACleanerThatTheCleanerHomeOpens() {
        // a chat app was used 2 h in yesterday's daily bucket and 30 min in today's
        val now = System.currentTimeMillis()
        for ((start, minutes) in listOf(now - 30 * HOUR to 120L, now - 6 * HOUR to 30L)) {
            shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName("com.example.chat").setFirstTimeStamp(start)
                    .setLastTimeStamp(start + 24 * HOUR - 1).setTotalTimeInForeground(minutes * 60_000).build())
        }
        val main = startMainFor(null)
        settle()
        main.screen<HomeFragment>()!!.onBackPressed()
        runUntil { main.supportFragmentManager.fragments.any { it is SuggestCleanerDialog } }
        val dialog = main.supportFragmentManager.fragments.first { it is SuggestCleanerDialog } as SuggestCleanerDialog
        FromHome.click(dialog.mBinding!!.continueButton)
        runUntil { main.screen<CleanerHomeFragment>() != null }
        runUntil { main.screen<JunkCleanerFragment>() != null || main.screen<CleanerBoostFragment>() != null }
        assertNotNull(main.screen<CleanerHomeFragment>()!!.mBinding!!.junkCleanButton)
        // the power saving card tells today's usage
        assertEquals("Apps are draining 30m battery. Optimize now.",
            main.screen<CleanerHomeFragment>()!!.mBinding!!.powerSavingDescription.text.toString())
    }

    @Test
    fun cleanerHomeAsksForUsageAccessAndOpensTheCleanerOnceGranted() {
        val main = startMainFor(null, usageAccess = false)
        settle()
        main.screen<HomeFragment>()!!.onBackPressed()
        runUntil { main.supportFragmentManager.fragments.any { it is SuggestCleanerDialog } }
        FromHome.click((main.supportFragmentManager.fragments.first { it is SuggestCleanerDialog } as SuggestCleanerDialog).mBinding!!.continueButton)
        runUntil { main.supportFragmentManager.fragments.any { it is ConfirmDialogs } }
        (main.supportFragmentManager.fragments.first { it is ConfirmDialogs } as ConfirmDialogs).mBinding!!.confirmButton.performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).nextStartedActivity.action)

        // the user turns usage access on in settings and comes back
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        settle(1)
        mainController!!.pause().resume()
        runUntil { main.screen<JunkCleanerFragment>() != null || main.screen<CleanerBoostFragment>() != null }
    }

    @Test
    fun homeAsksForUsageAccessAndOpensTheJunkCleanerOnceGranted() {
        val main = startMainFor(null, usageAccess = false)
        settle()
        FromHome.click(FromHome.find(main.window.decorView) { it.id == R.id.homeItemCard_scanViewHorizontal }!!)
        runUntil { main.supportFragmentManager.fragments.any { it is ConfirmDialogs } }
        (main.supportFragmentManager.fragments.first { it is ConfirmDialogs } as ConfirmDialogs).mBinding!!.confirmButton.performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).nextStartedActivity.action)

        // the user turns usage access on while settings is still open
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        runUntil { main.screen<JunkCleanerFragment>() != null }
    }
}
