package app.misc

import android.Manifest
import android.app.AppOpsManager
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.view.View
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.base.cast.CastJobService
import com.welnoren.file.explorer.manager.awaitValue
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.feature.detail.DetailChildViewModel
import com.welnoren.file.explorer.manager.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** The phone on Wi-Fi; Android creates the cast keep-alive service that casting binds, and hands its binder over. */
fun onWifiWithCastService() {
    val app = RuntimeEnvironment.getApplication()
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    })
    val keepAlive = Intent(app, CastJobService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(keepAlive, keepAlive.component,
        Robolectric.buildService(CastJobService::class.java, keepAlive).create().get().onBind(keepAlive))
}

@RunWith(RobolectricTestRunner::class)
class CastToTvTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun disconnect() = CastHelper.companion.getInstance().disconnect()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** A phone on Wi-Fi with storage granted and the cast keep-alive service; the file in [dir] opened from home. */
    private fun openFromHome(dir: File): MainActivity {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        onWifiWithCastService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment
        val file = DetailChildViewModel(DataRepository.getInstance(app)).apply { currentPath = dir.path; mRootPath = dir.path }
            .getListFileData().awaitValue().first.single()
        home.openFile(file)
        settle()
        return main
    }

    /** In the open device list the user picks the TV, which asks for a PIN; the user types it. */
    private fun pickTheTv(main: MainActivity, pin: PinCodeDialog) {
        settle()
        val picker = main.supportFragmentManager.fragments.filterIsInstance<SelectDialogFactory>().single()
        val list = picker.mBinding!!.deviceList
        list.measure(0, 0); list.layout(0, 0, 400, 400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertTrue(pin.isAdded)
        pin.mBinding!!.input.editText!!.setText("4821")
        pin.mBinding!!.container.performClick()
    }

    /**
     * A picture opened from the file list: the cast button opens the device list, the TV asks for a
     * PIN, and once paired the TV fetches the picture from the app's local server.
     */
    @Test
    fun castsThePictureOpenFromTheListToThePairedTv() {
        val pictures = File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }
        File(pictures, "cat.jpg").writeBytes(ByteArray(40_000) { it.toByte() })
        val main = openFromHome(pictures)
        val viewer = main.supportFragmentManager.findFragmentByTag(FullImageFragment::class.java.name) as FullImageFragment

        viewer.mBinding!!.headerView.binding!!.rlHeaderOption.performClick()
        pickTheTv(main, viewer.pinDialog)
        val helper = CastHelper.companion.getInstance()
        waitUntil { viewer.mBinding!!.contentContainer.visibility == View.GONE && helper.fileName.isNotEmpty() }
        assertTrue(helper.isConnected)
        assertEquals("cat.jpg", helper.fileName.substringAfterLast('/'))
        // The keep-alive service's notification names the picture.
        assertEquals(app.getString(R.string.txt_tv_casting) + ":cat.jpg",
            CastJobService.getService()!!.buildNotification(app).extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Connected, the cast button offers to disconnect.
        settle()
        viewer.mBinding!!.headerView.binding!!.rlHeaderOption.performClick()
        settle()
        main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogs>().last().mBinding!!.confirmButton.performClick()
        assertFalse(helper.isConnected)
    }

    /** A video opened from the file list: its player's cast button pairs the TV, which plays the video. */
    @Test
    fun castsTheVideoOpenFromTheListToThePairedTv() {
        val movies = File(Environment.getExternalStorageDirectory(), "Movies").apply { mkdirs() }
        File(movies, "clip.mp4").writeBytes(ByteArray(40_000) { it.toByte() })
        val main = openFromHome(movies)
        val player = main.supportFragmentManager.findFragmentByTag(FullVideoFragment::class.java.name) as FullVideoFragment

        player.mBinding!!.videoView.binding.iconPrevious.performClick()
        pickTheTv(main, player.pairingDialog)
        val helper = CastHelper.companion.getInstance()
        waitUntil { helper.fileName.substringAfterLast('/') == "clip.mp4" }
        assertTrue(helper.isConnected)
    }
}
