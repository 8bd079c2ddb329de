/*
 * Robolectric tests that drive the storage analysis's large-file list through MainActivity. Each
 * test writes files under the emulated external storage and opens the list from home. It then acts
 * through the row check box, the select bar, the more menu, the dialogs and the folder picker, and
 * checks the result on disk or in the started intents. The MainActivity extension helpers share
 * the waiting and tapping steps, and the copy test starts CopyService itself because Robolectric
 * only records service starts.
 */
package app.misc

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.FromHome
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.awaitValue
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.utils.asynchronous.services.CopyService
import java.io.File
import java.io.RandomAccessFile
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import androidx.lifecycle.ViewModelProvider
import com.welnoren.file.explorer.manager.feature.analyze.detail.DetailAnalyzeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class AnalyzeDetailActionsTest {
    /**
     * Stops the service manager after each test; the copy test also calls it between its two
     * rounds.
     */
    @After
    fun stopService() = stopServiceManager()

    private fun MainActivity.detailView(): View = screen<AnalyzeDetailFragment>()!!.requireView()

    /** The user ticks the list's one file: the selection bar shows. */
    private fun MainActivity.checkAll() {
        // Only row 0 is ticked, so "all checked" holds only for a one-file list, as every list
        // here is; waiting on the view model keeps the next tap from running before the selection
        // is recorded.
        FromHome.click(row(0).findViewById(R.id.itemHomeDetail_cbCheckAction)!!)
        val model = ViewModelProvider(screen<AnalyzeDetailFragment>()!!)[DetailAnalyzeViewModel::class.java]
        runUntil { model.currentListData.value?.first?.all { it.isChecked } == true }
    }

    private fun MainActivity.checkAllAnd(id: Int) {
        checkAll()
        FromHome.click(detailView().findViewById(id)!!)
    }

    /**
     * Reified so that the is-T check works at run time; it waits until such a fragment is attached
     * and then returns the first one.
     */
    private inline fun <reified T> MainActivity.dialog(): T {
        runUntil { supportFragmentManager.fragments.any { it is T } }
        return supportFragmentManager.fragments.first { it is T } as T
    }

    private val storage = Environment.getExternalStorageDirectory()
    private val big = File(storage, "Movies/backup.bin")

    /** From home, the analysis up to the large-file list that shows the files (60 MB each unless made). */
    private fun openLargeFileList(files: List<File> = listOf(big)): MainActivity {
        // Only missing files are made, so an archive the test wrote keeps its content; setLength
        // gives a 62_914_560-byte file without writing its data.
        for (file in files.filterNot { it.exists() }) {
            file.parentFile!!.mkdirs()
            RandomAccessFile(file, "rw").use { it.setLength(60L * 1024 * 1024) }
        }
        val (main, result) = openAnalysisResult()
        // Waits until the analysis section holds as many files as were given, and then until the
        // detail list does, so row positions exist before the tests use them.
        runUntil { result.largeFileItem.binding!!.recyclerView.adapter?.itemCount == files.size }
        main.viewSection(result.largeFileItem)
        runUntil { main.screen<AnalyzeDetailFragment>()?.getAdapter()?.itemCount == files.size }
        return main
    }

    private fun MainActivity.row(position: Int) =
        screen<AnalyzeDetailFragment>()!!.mBinding!!.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    /** The select bar's "more" menu, and in it the action with the label. */
    private fun MainActivity.more(label: Int) {
        FromHome.click(detailView().findViewById(R.id.selectModeView_moreContainer)!!)
        val menu = dialog<MoreActionsDialogs>().mBinding!!.contentLayout
        FromHome.click(menu.children.first { it.findViewById<TextView>(R.id.dialogItemMore_title)!!.text == getString(label) })
    }

    /** In the folder picker the action opened: the storage, then the paste bar's confirm. */
    private fun MainActivity.confirmInStorage() {
        // Taps the first storage row, waits for the folder screen to resume, then confirms the
        // paste bar there.
        runUntil { (screen<SelectStorageFragment>()?.mBinding?.recyclerView?.childCount ?: 0) > 0 }
        FromHome.click(screen<SelectStorageFragment>()!!.mBinding!!.recyclerView.getChildAt(0))
        runUntil { screen<DetailFragment>()?.isResumed == true }
        FromHome.click(findViewById(R.id.selectPasteView_pasteContainer)!!)
    }

    @Test
    fun largeFileListRenamesAFileInItsFolder() {
        val main = openLargeFileList()
        // rename: the dialog takes the new name
        main.checkAllAnd(R.id.selectModeView_renameContainer)
        val rename = main.dialog<RenameDialog>().mBinding!!
        rename.editLayout.editText!!.setText("film.bin")
        FromHome.click(rename.renameButton)
        val renamed = File(storage, "Movies/film.bin")
        runUntil { renamed.exists() }
        assertFalse(big.exists())
    }

    @Test
    fun renameKeepsTheFileInAFolderWhoseNameHasAHash() {
        // A '#' in the folder name must survive the rename, so the new file is looked for next to
        // the old one.
        val clip = File(storage, "Movies/Clips #1/clip.bin")
        val main = openLargeFileList(listOf(clip))
        main.checkAllAnd(R.id.selectModeView_renameContainer)
        val rename = main.dialog<RenameDialog>().mBinding!!
        rename.editLayout.editText!!.setText("film.bin")
        FromHome.click(rename.renameButton)
        runUntil { File(clip.parentFile, "film.bin").exists() }
    }

    @Test
    fun compressFromTheMoreMenuZipsIntoTheChosenFolder() {
        val main = openLargeFileList()
        main.checkAll()
        main.more(R.string.compress)
        main.confirmInStorage()
        val zip = main.dialog<CreateZipDialog>().mBinding!!
        zip.tilName.editText!!.setText("films")
        FromHome.click(zip.btnRename)
        // The archive lands in the storage root chosen in the picker, under the name typed in the
        // dialog with .zip added.
        val archive = File(storage, "films.zip")
        // ZipFile throws while the archive is missing or unfinished, so a failure counts as not
        // ready yet.
        runUntil { runCatching { ZipFile(archive).use { it.getEntry("backup.bin") != null } }.getOrDefault(false) }
    }

    @Test
    fun copyAndMovePasteIntoTheChosenFolder() {
        // the storage has room: 4 GB free
        ShadowStatFs.registerStats(storage, 1_000_000, 1_000_000, 1_000_000)
        val pasted = File(storage, "backup.bin")
        // The copy round runs first and the move round second; the pasted file is deleted each
        // round, so the length check sees only this round's paste.
        for (move in listOf(false, true)) {
            pasted.delete()
            val main = openLargeFileList()
            main.checkAllAnd(if (move) R.id.selectModeView_moveContainer else R.id.selectModeView_copyContainer)
            main.confirmInStorage()
            // Only the copy round goes through CopyService here; the move round finishes without a
            // service being started.
            if (!move) {
                // Android starts the copy service the paste queued
                val app = RuntimeEnvironment.getApplication()
                runUntil { shadowOf(app).peekNextStartedService() != null }
                // The queued intent runs with flags 0 and start id 1, the id the service passes to
                // stopSelf when the batch ends.
                Robolectric.buildService(CopyService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            }
            runUntil { pasted.length() == 60L * 1024 * 1024 }
            assertEquals(!move, big.exists())
            stopServiceManager()
        }
    }

    @Test
    fun tappingAnArchiveExtractsItIntoTheChosenFolder() {
        val pack = File(storage, "Movies/pack.zip").apply { parentFile!!.mkdirs() }
        ZipOutputStream(pack.outputStream()).use { zip ->
            zip.setLevel(0)
            zip.putNextEntry(ZipEntry("clip.bin"))
            repeat(60) { zip.write(ByteArray(1024 * 1024)) }
        }
        val main = openLargeFileList(listOf(pack))
        FromHome.click(main.row(0))
        runUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        val archive = ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing } as AlertDialog
        // The archive dialog's positive button leads to the folder picker; the contents go into a
        // folder named after the archive, pack, in the storage root, and nothing is made next to
        // the archive.
        FromHome.click(archive.getButton(DialogInterface.BUTTON_POSITIVE))
        main.confirmInStorage()
        runUntil { File(storage, "pack/clip.bin").length() == 60L * 1024 * 1024 }
        assertFalse(File(storage, "Movies/pack").exists())
    }

    @Test
    fun aFolderThatCannotBeMadeIsReportedAsAFailure() {
        val app = RuntimeEnvironment.getApplication()
        val note = File(storage, "note.txt").apply { parentFile!!.mkdirs(); writeText("x") }
        // no folder can be made under a file
        val folder = HomeSubListDto(File(note, "Made").path, "Made")
        val result = DetailAnalyzeViewModel(DataRepository.getInstance(app)).createFolder(folder, app).awaitValue()
        assertEquals(ResultType.ERROR, result)
    }

    @Test
    fun theMoreMenuSharesAndBookmarksTheFileCheckedInItsRow() {
        val main = openLargeFileList()
        // Only the row's check box is ticked, and share must send that one file as a content Uri
        // rather than a file path.
        FromHome.click(main.row(0).findViewById(R.id.itemHomeDetail_cbCheckAction)!!)
        main.more(R.string.share)
        runUntil { shadowOf(main).peekNextStartedActivity() != null }
        val send = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)

        // bookmark it: its row shows the favourite mark; checked again, the menu takes it off
        val mark = { main.row(0).findViewById<View>(R.id.itemHomeDetail_iconFavorite)!!.visibility }
        main.more(R.string.add_to_bookmarks)
        runUntil { mark() == View.VISIBLE }
        // The row is ticked again before the second menu action; with the mark shown, the menu now
        // holds the removal item.
        FromHome.click(main.row(0).findViewById(R.id.itemHomeDetail_cbCheckAction)!!)
        main.more(R.string.text_remove_favorite)
        runUntil { mark() == View.GONE }
    }
}
