package com.welnoren.file.explorer.manager

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/**
 * The app as a user meets it: storage granted as the user grants it, MainActivity (home) started,
 * taps on what the screen shows.
 */
object FromHome {
    fun start(intent: Intent = Intent()): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        DeviceSetup.grantStorage(app)
        // A returning user: terms accepted, junk cleaned today (no scan suggested first). The
        // settings object outlives a test's app, so what earlier tests set is cleared first.
        CommonSharedPreferences.getInstance().getSharedPreferences()!!.edit().clear().commit()
        CommonSharedPreferences.getInstance().putBoolean("KEY_TERM_AND_POLICY", true)
        CommonSharedPreferences.getInstance().putLong("KEY_LAST_JUNK_FILE_SUCCESS", System.currentTimeMillis())
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        return main
    }

    /** Runs the main looper (and lets IO work finish) over the given app time. */
    fun settle(seconds: Long = 3) {
        repeat(seconds.toInt() * 4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
    }

    /** The screen on top of the main container. */
    fun top(main: MainActivity): Fragment =
        main.supportFragmentManager.fragments.last { it.id == R.id.mainFrameLayoutContainer && it.isVisible }

    /** Taps the shown view that holds the text (or its nearest clickable parent). */
    fun tap(root: View, text: String) {
        var view: View? = null
        for (scroll in 0..12) {
            view = find(root) { it is TextView && it.text.toString() == text && onScreen(it) } ?: view
            if (view != null) break
            // Not shown yet: scroll the lists down, as a user would.
            lists(root).forEach { it.scrollBy(0, it.height / 2) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        if (view == null) error("no \"$text\" on screen: ${texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        click(view!!)
    }

    /** Taps the view as a user can: shown, with a size, its middle inside the window. */
    fun click(view: View) {
        check(onScreen(view)) { "not on screen: $view in ${view.rootView.width}x${view.rootView.height}" }
        view.performClick()
        settle()
    }

    fun onScreen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2
        val y = at[1] + view.height / 2
        return view.isShown && view.width > 0 && view.height > 0 && x in 0 until view.rootView.width &&
            y in 0 until view.rootView.height
    }

    /** Writes a picture of the activity's screen to target/screens/NAME.png (needs native graphics). */
    fun png(activity: android.app.Activity, name: String) {
        val dir = java.io.File("target/screens").apply { mkdirs() }
        StartApp.writePng(activity.window.decorView, java.io.File(dir, "$name.png"))
    }

    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        view is RecyclerView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun find(view: View, test: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /** The image screen's info button: the details name the image; "open folder" shows its folder, then back. */
    fun infoOpensFolder(main: MainActivity, info: View, image: java.io.File) {
        click(info)
        val about = main.supportFragmentManager.fragments.filterIsInstance<app.misc.AboutFileDialog>().single()
        org.junit.Assert.assertEquals(image.name, about.mBinding!!.changelogText.text.toString())
        click(about.mBinding!!.versionText)
        val folder = top(main)
        org.junit.Assert.assertEquals(app.misc.DetailFragment::class.java.name + image.parent, folder.tag)
        org.junit.Assert.assertTrue(texts(folder.requireView()).contains(image.name))
        main.onBackPressed()
        settle()
    }

    /** The activity sent the file by ACTION_SEND with its content URI from the app's FileProvider. */
    fun assertSent(main: android.app.Activity, file: java.io.File): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The share's file list is built on a worker thread.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val sent = shadowOf(main).nextStartedActivity
        org.junit.Assert.assertEquals(Intent.ACTION_SEND, sent.action)
        org.junit.Assert.assertEquals(androidx.core.content.FileProvider.getUriForFile(app, app.packageName, file),
            sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))
        return sent
    }
}
