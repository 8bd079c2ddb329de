package app.misc

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import com.welnoren.file.explorer.manager.service.ServiceManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** The last main started, for leaving and coming back to it. */
var mainController: ActivityController<MainActivity>? = null

private var serviceController: ServiceController<ServiceManager>? = null

/** Destroys the ServiceManager a start created, so the next test's service publishes itself again. */
fun stopServiceManager() {
    serviceController?.destroy()
    serviceController = null
}

/** Main started as a notification link opens it, with storage and usage access granted as a user grants them. */
fun startMainFor(function: FUNCTION?, usageAccess: Boolean = true, link: Intent? = null): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    ShadowEnvironment.addExternalDir("sdcard")
    // a user who has not bought premium (billing tests earlier in this JVM may have left it set)
    AdsConfig.setPremium(false)
    FakeMediaStore.install(app)
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
    val uid = app.applicationInfo.uid
    appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app.packageName,
        if (usageAccess) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    // Android creates the bound service and hands its binder over (the cleaners bind ServiceManager)
    val serviceIntent = Intent(app, ServiceManager::class.java)
    serviceController = Robolectric.buildService(ServiceManager::class.java, serviceIntent).create()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent, serviceIntent.component,
        serviceController!!.get().onBind(serviceIntent))
    val intent = link ?: Intent()
    if (function != null) intent.putExtra("KEY_OPEN_SCREEN_BUNDLE", Bundle().apply { putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", function) })
    mainController = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    return mainController!!.get()
}

/** Runs app time forward (posts, timers, animations) while IO threads work, until the condition holds. */
fun runUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }
}

inline fun <reified T : Fragment> MainActivity.screen(): T? =
    supportFragmentManager.findFragmentByTag(T::class.java.name) as? T

fun settle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
