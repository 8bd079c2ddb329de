/*
 * Runs the cloud detail view model against a signed-in account and checks each call against the
 * `drive` folder under the app's files directory: listing, download, rename, trash, restore and
 * delete. Results arrive as LiveData and are polled with `await` while the main looper is idled.
 * `list` sets the path and clears the old result before each listing, so a stale list is never
 * read. A second test feeds a root listing into the grid adapter and checks that a tapped cell
 * reaches the click callback.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.app.Application
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.misc.CloudViewModelFactory
import app.misc.HomeSubListAdapter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInHubActivity
import com.google.android.gms.common.api.Scope
import com.welnoren.file.explorer.manager.FromHome
import com.welnoren.file.explorer.manager.base.model.FileListDto
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CloudDriveTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The test treats this folder as the drive's content: files written here are listed, and
     * renames and deletes show up here.
     */
    private val drive = File(app.filesDir, "drive")

    /**
     * This polls for up to 10 s, idling the main looper each round so posted updates land. Null
     * values, and values the test rejects, are skipped. If none passes, it throws.
     */
    private fun <T> await(data: LiveData<T>, test: (T) -> Boolean = { true }): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (test(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    /** The sign-in the account screen runs: the local account comes back from the account picker. */
    private fun signIn(): GoogleSignInAccount {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The options ask for email and the full Drive scope, as the account screen does.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/drive")).build()
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, GoogleSignIn.getClient(activity, options).signInIntent).setup().get()
        var account: GoogleSignInAccount? = null
        // The success listener sets `account`. The `!!` below fails if sign-in did not succeed by
        // the time the listener ran.
        GoogleSignIn.getSignedInAccountFromIntent(shadowOf(hub).resultIntent).addOnSuccessListener { account = it }
        return account!!
    }

    private fun list(vm: CloudDetailChildViewModel, path: String): ArrayList<HomeSubListDto> {
        vm.currentPath = path
        // Clearing `listFile` first stops `await` from returning the previous folder's list.
        vm.listFile.value = null
        return await(vm.getListFileData(app)) { true }.first
    }

    @Test
    fun browseDownloadRenameTrashRestoreDelete() {
        File(drive, "Docs").mkdirs()
        File(drive, "Docs/report.txt").writeText("quarterly")
        File(drive, "photo.jpg").writeBytes(ByteArray(300) { it.toByte() })
        val account = signIn()
        val vm = CloudViewModelFactory(app).create(CloudDetailChildViewModel::class.java)
        vm.initAccount(app, account.email)

        val root = list(vm, "root")
        // Besides the two real entries, the root lists "Recycle bin" and "Share with me". The
        // names are sorted because the order is not checked.
        assertEquals(listOf("Docs", "Recycle bin", "Share with me", "photo.jpg"), root.map { it.name }.sorted())

        val docs = list(vm, root.first { it.name == "Docs" }.path)
        val report = docs.single()
        assertEquals("report.txt", report.name)

        var downloaded: HomeSubListDto? = null
        // Only the callback that gets a result pair is used. The download is then polled by hand,
        // since it reports through a callback rather than LiveData.
        vm.downloadGoogleFile(app, report, {}, { if (it.first == ResultType.SUCCESS) downloaded = it.second }, {})
        val deadline = System.currentTimeMillis() + 10_000
        while (downloaded == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // The local copy goes under Download, in an account-named folder, then the file's drive
        // path, then its name.
        val local = File(Environment.getExternalStorageDirectory(), "Download/google-drive_localuserlocalhost/${report.path}/report.txt")
        assertEquals("quarterly", local.readText())

        // `renameFile` acts on the checked item, so the report is ticked first.
        report.isChecked = true
        assertEquals(ResultType.SUCCESS, await(vm.renameFile(app, "summary.txt")).first)
        assertTrue(File(drive, "Docs/summary.txt").exists())

        val summary = list(vm, vm.currentPath).single()
        // With `true` the file goes to the trash, which is listed under "CLOUD_TRASH". With
        // `false`, later, it is removed from the drive folder for good.
        assertEquals(ResultType.SUCCESS, await(vm.deleteFile(app, arrayListOf(summary), true)).resultType)
        assertTrue(list(vm, vm.currentPath).isEmpty())
        val trashed = list(vm, "CLOUD_TRASH").single()
        assertEquals("summary.txt", trashed.name)

        assertEquals(ResultType.SUCCESS, await(vm.reStoreFile(app, arrayListOf(trashed))).resultType)
        assertTrue(list(vm, "CLOUD_TRASH").isEmpty())

        assertEquals(ResultType.SUCCESS, await(vm.deleteFile(app, arrayListOf(trashed), false)).resultType)
        assertFalse(File(drive, "Docs/summary.txt").exists())
    }

    @Test
    fun aFolderShownAsAGridOpensTheTappedFile() {
        drive.mkdirs()
        File(drive, "photo.jpg").writeBytes(ByteArray(300))
        val vm = CloudViewModelFactory(app).create(CloudDetailChildViewModel::class.java)
        vm.initAccount(app, signIn().email)
        var opened: HomeSubListDto? = null
        // The callback records the tapped item. The adapter's last two constructor arguments are
        // passed as null.
        val adapter = HomeSubListAdapter(ArrayList(), object : HomeSubListAdapter.Callback {
            override fun onItemChecked(item: HomeSubListDto) {}
            override fun onClick(item: HomeSubListDto, file: FileListDto?) { opened = item }
        }, null, null)
        // the folder screen in its grid layout: three columns of cells
        adapter.setLayoutType(HomeDetailLayoutType.GRID_LAYOUT)
        adapter.updateData(list(vm, "root"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A three-column grid stands in for the folder screen's grid layout.
        val grid = RecyclerView(activity).also { it.layoutManager = GridLayoutManager(activity, 3); it.adapter = adapter }
        activity.setContentView(grid)
        // One settle lets the grid lay out its cells before the tap looks for "photo.jpg".
        FromHome.settle(1)
        FromHome.tap(grid, "photo.jpg")
        assertEquals("photo.jpg", opened?.name)
    }
}
