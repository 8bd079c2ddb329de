package app.misc

import android.app.Application
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import com.welnoren.file.explorer.manager.base.util.UtilsApp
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
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CastToTvTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = LocalFileServer().apply { start() }

    @After
    fun stop() {
        CastHelper.companion.getInstance().disconnect()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** Pick the TV in the device list, pair with a PIN, cast a picture, a video and a song the local server serves. */
    @Test
    fun castsPictureVideoAndSongToThePairedTv() {
        DiscoveryManager.init(app)
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON)
        DiscoveryManager.getInstance().start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val helper = CastHelper.companion.getInstance()
        var ready = false
        helper.setListener(object : ConnectableDeviceListener {
            override fun onPairingRequired(device: ConnectableDevice, service: DeviceService, type: DeviceService.PairingType) {
                @Suppress("UNCHECKED_CAST")
                PinCodeDialog.factory.newInstance(PairingCancelAction.INSTANCE as () -> Unit, SendPairingKeyAction.INSTANCE as (String) -> Unit)
                    .show(activity.supportFragmentManager, "pin")
            }
            override fun onDeviceReady(device: ConnectableDevice) { ready = true }
            override fun onDeviceDisconnected(device: ConnectableDevice) { ready = false }
            override fun onCapabilityUpdated(device: ConnectableDevice, added: List<String>, removed: List<String>) {}
            override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) {}
        })

        @Suppress("UNCHECKED_CAST")
        SelectDialogFactory.factory.newInstance(ConnectDeviceAction.INSTANCE as (ConnectableDevice) -> Unit).show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<SelectDialogFactory>().single()
        val list = picker.mBinding!!.deviceList
        list.measure(0, 0); list.layout(0, 0, 400, 400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val pin = activity.supportFragmentManager.findFragmentByTag("pin") as PinCodeDialog
        pin.mBinding!!.input.editText!!.setText("4821")
        pin.mBinding!!.container.performClick()
        idleUntil { ready }
        assertTrue(helper.isConnected)

        val storage = Environment.getExternalStorageDirectory()
        val files = listOf("Pictures/cat.jpg", "Movies/clip.mp4", "Music/song.mp3").map { name ->
            File(storage, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(40_000) { it.toByte() }) }
        }
        var played = 0
        var failed = 0
        helper.displayImage(app, UtilsApp.getCastServerPath(files[0].path), { failed++; Unit }, { played++; Unit })
        idleUntil { played + failed == 1 }
        helper.playVideo(app, UtilsApp.getCastServerPath(files[1].path), { failed++; Unit }, { played++; Unit })
        idleUntil { played + failed == 2 }
        helper.playAudio(app, UtilsApp.getCastServerPath(files[2].path), { failed++; Unit }, { played++; Unit })
        idleUntil { played + failed == 3 }
        assertEquals(3, played)
        assertEquals("song.mp3", helper.fileName.substringAfterLast('/'))

        CastDisconnectAction.INSTANCE.invoke()
        assertFalse(helper.isConnected)
    }
}
