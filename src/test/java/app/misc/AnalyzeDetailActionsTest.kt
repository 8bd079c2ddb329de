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
import java.io.File
import java.io.RandomAccessFile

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

    @Test
    fun largeFileListRenamesAFileInItsFolder() {
        val storage = Environment.getExternalStorageDirectory()
        val big = File(storage, "Movies/backup.bin").apply { parentFile!!.mkdirs() }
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

        // rename: the dialog takes the new name
        main.checkAllAnd(R.id.selectModeView_renameContainer)
        val rename = main.dialog<RenameDialog>().mBinding!!
        rename.editLayout.editText!!.setText("film.bin")
        rename.renameButton.performClick()
        val renamed = File(storage, "Movies/film.bin")
        runUntil { renamed.exists() }
        assertFalse(big.exists())
    }
}
