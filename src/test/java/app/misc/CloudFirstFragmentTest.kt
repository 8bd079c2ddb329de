package app.misc

import android.Manifest
import android.app.AppOpsManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import android.content.Context
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.waitUntil
import com.welnoren.file.explorer.manager.FromHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.welnoren.file.explorer.manager.feature.text_edit.home.NewTextEditorActivity
import android.content.Intent
import android.view.View
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.model.SortByType
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class CloudFirstFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The settings store is one per process: the sort order chosen here does not reach later tests. */
    @After
    fun clearSettings() {
        CommonSharedPreferences.getInstance().getSharedPreferences()?.edit()?.clear()?.commit()
    }

    private fun click(list: RecyclerView, position: Int) {
        list.scrollToPosition(position); list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** On Wi-Fi, from home: the cloud tile, Login, Google Drive, the account screen's local account, its Drive. */
    private fun driveFromHome(): MainActivity {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val main = FromHome.start()
        FromHome.tap(main.window.decorView, app.getString(R.string.txt_cloud_home))
        // With no account yet the screen offers Login; an account an earlier app of this process added shows with the add button.
        val cloud = FromHome.top(main) as CloudFirstFragment
        if ("Login" in FromHome.texts(cloud.requireView())) FromHome.tap(cloud.requireView(), "Login")
        else FromHome.click(cloud.mBinding!!.floatingActionButton)
        val providers = main.supportFragmentManager.fragments.filterIsInstance<ProviderDialogs>().single()
        FromHome.tap(providers.requireDialog().window!!.decorView, "Google Drive")
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val hub = Robolectric.buildActivity(Class.forName(request.component!!.className) as Class<android.app.Activity>, request).setup().get()
        shadowOf(main).receiveResult(request, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        tapWhenShown(main, "local.user@localhost")
        return main
    }

    private fun tapWhenShown(main: MainActivity, text: String) {
        waitUntil { FromHome.texts(FromHome.top(main).requireView()).contains(text) }
        FromHome.tap(FromHome.top(main).requireView(), text)
    }

    /** Taps down the Drive's folders to the file; returns the text of the local copy the editor is given. */
    private fun open(main: MainActivity, vararg path: String): String {
        path.forEach { tapWhenShown(main, it) }
        var editor: Intent? = null
        waitUntil { editor = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == NewTextEditorActivity::class.java.name }; editor != null }
        return File(editor!!.getStringExtra("TEXT_EDITOR_FROM_APP_PATH")!!).readText()
    }

    /** A tapped Drive file opens its own, current content: same names in two folders, a change on the Drive, a text over 1 MiB (ranged). */
    @Test
    fun aTappedDriveFileOpensItsCurrentContent() {
        File(app.filesDir, "drive/Reports").mkdirs()
        File(app.filesDir, "drive/Music").mkdirs()
        File(app.filesDir, "drive/Reports/readme.txt").writeText("reports v1")
        val notes = (0 until 60_000).joinToString("") { "line $it of the music notes\n" }
        File(app.filesDir, "drive/Music/readme.txt").writeText(notes)
        val main = driveFromHome()

        assertEquals("reports v1", open(main, "Reports", "readme.txt"))
        main.onBackPressed()
        assertEquals(notes, open(main, "Music", "readme.txt"))
        File(app.filesDir, "drive/Reports/readme.txt").writeText("reports v2")
        main.onBackPressed()
        assertEquals("reports v2", open(main, "Reports", "readme.txt"))
    }

    /** Share with a Drive file ticked sends its downloaded local copy. */
    @Test
    fun shareSendsTheTickedDriveFilesLocalCopy() {
        File(app.filesDir, "drive/Reports").mkdirs()
        File(app.filesDir, "drive/Reports/q3.txt").writeText("q3 figures")
        val main = driveFromHome()
        tapWhenShown(main, "Reports")
        waitUntil { FromHome.texts(FromHome.top(main).requireView()).contains("q3.txt") }
        val reports = FromHome.top(main) as CloudDetailFragment
        // The row's tick box has no size here (home_layout_detail_item): the file is ticked as the box does.
        reports.toggleItemChecked((reports.mBinding!!.recyclerView.adapter as HomeSubListAdapter).listData.single())
        FromHome.settle()
        FromHome.click(reports.requireView().findViewById<View>(R.id.selectModeView_copyContainer)!!)

        var sent: Intent? = null
        waitUntil { sent = shadowOf(main).nextStartedActivity; sent?.action == Intent.ACTION_SEND }
        val uri = sent!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("q3 figures", app.contentResolver.openInputStream(uri)!!.reader().readText())
    }

    /** Home's cloud entry: add the Google account through the account screen, open it, search, sort, open shared with me and a folder, download and open a file, create a folder, share a file. */
    @Test
    fun homeCloudEntryAddsAnAccountAndBrowsesItsDrive() {
        ShadowEnvironment.addExternalDir("sdcard")
        // One app per process: the store the app opens on its first activity is this app's.
        CommonSharedPreferences.init(app)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        File(app.filesDir, "drive/Docs").mkdirs()
        File(app.filesDir, "drive/Docs/report.txt").writeText("quarterly")
        File(app.filesDir, "drive/photo.jpg").writeBytes(ByteArray(300))
        File(app.filesDir, "drive/.shared").mkdirs()
        File(app.filesDir, "drive/.shared/minutes.txt").writeText("shared")
        // The user's home shortcuts include the cloud.
        app.getSharedPreferences("es_app_sf", Context.MODE_PRIVATE).edit()
            .putString("KEY_LIST_CURRENT_CATEGORY_v2", "[\"TYPE_DOWNLOAD\",\"TYPE_CLOUD\"]").commit()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment
        val row = home.homeAdapter.listData.first { row -> row.listChild.any { it.viewType == HomeCategoryType.TYPE_CLOUD.value } }
        home.homeAdapter.callback.onItemClick(row, row.listChild.first { it.viewType == HomeCategoryType.TYPE_CLOUD.value }, null)
        settle()
        val cloud = main.supportFragmentManager.findFragmentByTag(CloudFirstFragment::class.java.name) as CloudFirstFragment

        cloud.mBinding!!.loginButton.performClick()
        settle()
        main.supportFragmentManager.fragments.filterIsInstance<ProviderDialogs>().single().mBinding!!.googleDriveContainer.performClick()
        settle()
        // The account screen answers the sign-in request with the local account.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val hub = Robolectric.buildActivity(Class.forName(request.component!!.className) as Class<android.app.Activity>, request).setup().get()
        shadowOf(main).receiveResult(request, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        val accounts = cloud.mBinding!!.accountList
        waitUntil { (accounts.adapter?.itemCount ?: 0) == 1 }

        click(accounts, 0)
        settle()
        val drive = main.supportFragmentManager.fragments.filterIsInstance<CloudDetailFragment>().single()
        val rows = { (drive.mBinding!!.recyclerView.adapter as HomeSubListAdapter).listData.map { it.name }.sorted() }
        waitUntil { rows().size == 4 }
        assertEquals(listOf("Docs", "Recycle bin", "Share with me", "photo.jpg"), rows())

        // Search: the header's search field narrows the list to the matching names.
        drive.headerView!!.findViewById<View>(R.id.rl_headerSearch)!!.performClick()
        drive.headerView!!.onQueryTextChange!!.invoke("pho")
        waitUntil { rows() == listOf("photo.jpg") }
        drive.headerView!!.onQueryTextChange!!.invoke("")
        waitUntil { rows().size == 4 }
        drive.onBackPressed()

        // Sort: the sort dialog's choice is stored and the list redrawn.
        SortChangeHandler(drive).invoke(SortByType.SORT_BY_SIZE)
        settle()
        waitUntil { rows().size == 4 }
        assertEquals(SortByType.SORT_BY_SIZE.ordinal, CommonSharedPreferences.getInstance().getInt("PRE_KEY_SORT_BY", 0))

        // Shared with me: the root's entry lists what others shared with the account; back returns to the root.
        click(drive.mBinding!!.recyclerView, (drive.mBinding!!.recyclerView.adapter as HomeSubListAdapter).listData.indexOfFirst { it.name == "Share with me" })
        settle()
        val shared = main.supportFragmentManager.fragments.filterIsInstance<CloudDetailFragment>().last()
        waitUntil { (shared.mBinding!!.recyclerView.adapter as HomeSubListAdapter).listData.isNotEmpty() }
        assertEquals("minutes.txt", (shared.mBinding!!.recyclerView.adapter as HomeSubListAdapter).listData.single().name)
        shared.onBackPressed()
        settle()

        click(drive.mBinding!!.recyclerView, (drive.mBinding!!.recyclerView.adapter as HomeSubListAdapter).listData.indexOfFirst { it.name == "Docs" })
        settle()
        val docs = main.supportFragmentManager.fragments.filterIsInstance<CloudDetailFragment>().last()
        waitUntil { (docs.mBinding!!.recyclerView.adapter as HomeSubListAdapter).listData.isNotEmpty() }
        assertEquals("report.txt", (docs.mBinding!!.recyclerView.adapter as HomeSubListAdapter).listData.single().name)

        // Download and open: a tap brings the file down and opens the local copy in the text editor.
        click(docs.mBinding!!.recyclerView, 0)
        var editor: Intent? = null
        waitUntil { editor = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == NewTextEditorActivity::class.java.name }; editor != null }
        assertEquals("quarterly", File(editor!!.getStringExtra("TEXT_EDITOR_FROM_APP_PATH")!!).readText())

        // Create folder: the activity's create button names a folder, made on the Drive inside the open folder.
        main.findViewById<View>(R.id.selectPasteView_createContainer)!!.performClick()
        settle()
        val create = main.supportFragmentManager.fragments.filterIsInstance<CreateFolderDialog>().single()
        create.mBinding!!.editLayout.editText!!.setText("Plans")
        create.mBinding!!.renameButton.performClick()
        waitUntil { (docs.mBinding!!.recyclerView.adapter as HomeSubListAdapter).listData.any { it.name == "Plans" } }
        assertTrue(File(app.filesDir, "drive/Docs/Plans").isDirectory)

        // Share: the checked file goes to the share sheet.
        docs.toggleItemChecked((docs.mBinding!!.recyclerView.adapter as HomeSubListAdapter).listData.first { it.name == "report.txt" })
        settle()
        docs.requireView().findViewById<View>(R.id.selectModeView_copyContainer)!!.performClick()
        waitUntil { shadowOf(main).nextStartedActivity?.action == Intent.ACTION_SEND }
    }
}
