package app.misc

import android.os.Environment
import android.view.View
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.widget.TextView
import com.welnoren.file.explorer.manager.utils.asynchronous.services.CopyService
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.io.RandomAccessFile
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class AnalyzeDetailActionsTest {
    @After
    fun stopService() = stopServiceManager()

    private fun MainActivity.detailView(): View = screen<AnalyzeDetailFragment>()!!.requireView()

    private fun MainActivity.checkAllAnd(id: Int) {
        detailView().findViewById<View>(R.id.rl_headerSort)!!.performClick()
        settle()
        detailView().findViewById<View>(id)!!.performClick()
        settle()
    }

    private inline fun <reified T> MainActivity.dialog(): T {
        runUntil { supportFragmentManager.fragments.any { it is T } }
        return supportFragmentManager.fragments.first { it is T } as T
    }

    private val storage = Environment.getExternalStorageDirectory()
    private val big = File(storage, "Movies/backup.bin")

    /** The analysis from its notification link, up to the large-file list that shows Movies/backup.bin. */
    private fun openLargeFileList(): MainActivity {
        big.parentFile!!.mkdirs()
        RandomAccessFile(big, "rw").use { it.setLength(60L * 1024 * 1024) }
        val main = startMainFor(FUNCTION.ANALYZE)
        val scan = main.screen<AnalyzeScanFragment>()!!
        runUntil { scan.mBinding?.btn?.visibility == View.VISIBLE }
        scan.mBinding!!.btn.performClick()
        runUntil { main.screen<HomeAnalyzeFragment>()?.mBinding != null }
        val result = main.screen<HomeAnalyzeFragment>()!!.mBinding!!
        runUntil { result.largeFileItem.binding!!.recyclerView.adapter?.itemCount == 1 }
        result.largeFileItem.binding!!.moreButton.performClick()
        runUntil { main.screen<AnalyzeDetailFragment>()?.getAdapter()?.itemCount == 1 }
        return main
    }

    /** In the folder picker the action opened: the storage, then the paste bar's confirm. */
    private fun MainActivity.confirmInStorage() {
        runUntil { (screen<SelectStorageFragment>()?.mBinding?.recyclerView?.childCount ?: 0) > 0 }
        screen<SelectStorageFragment>()!!.mBinding!!.recyclerView.getChildAt(0).performClick()
        runUntil { screen<DetailFragment>()?.isResumed == true }
        findViewById<View>(R.id.selectPasteView_pasteContainer)!!.performClick()
        settle()
    }

    @Test
    fun largeFileListRenamesAFileInItsFolder() {
        val main = openLargeFileList()
        // rename: the dialog takes the new name
        main.checkAllAnd(R.id.selectModeView_renameContainer)
        val rename = main.dialog<RenameDialog>().mBinding!!
        rename.editLayout.editText!!.setText("film.bin")
        rename.renameButton.performClick()
        val renamed = File(storage, "Movies/film.bin")
        runUntil { renamed.exists() }
        assertFalse(big.exists())
    }

    @Test
    fun compressFromTheMoreMenuZipsIntoTheChosenFolder() {
        val main = openLargeFileList()
        main.checkAllAnd(R.id.selectModeView_moreContainer)
        val more = main.dialog<MoreActionsDialogs>().mBinding!!.contentLayout
        (0 until more.childCount).map { more.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.dialogItemMore_title)!!.text == main.getString(R.string.compress) }.performClick()
        main.confirmInStorage()
        val zip = main.dialog<CreateZipDialog>().mBinding!!
        zip.tilName.editText!!.setText("films")
        zip.btnRename.performClick()
        val archive = File(storage, "films.zip")
        runUntil { runCatching { ZipFile(archive).use { it.getEntry("backup.bin") != null } }.getOrDefault(false) }
    }

    @Test
    fun copyAndMovePasteIntoTheChosenFolder() {
        // the storage has room: 4 GB free
        ShadowStatFs.registerStats(storage, 1_000_000, 1_000_000, 1_000_000)
        val pasted = File(storage, "backup.bin")
        for (move in listOf(false, true)) {
            pasted.delete()
            val main = openLargeFileList()
            main.checkAllAnd(if (move) R.id.selectModeView_moveContainer else R.id.selectModeView_copyContainer)
            main.confirmInStorage()
            if (!move) {
                // Android starts the copy service the paste queued
                val app = RuntimeEnvironment.getApplication()
                runUntil { shadowOf(app).peekNextStartedService() != null }
                Robolectric.buildService(CopyService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            }
            runUntil { pasted.length() == 60L * 1024 * 1024 }
            assertEquals(!move, big.exists())
            stopServiceManager()
        }
    }
}
