package app.misc

import android.os.Environment
import android.view.View
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class StorageAnalysisTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopService() = stopServiceManager()

    @Test
    fun analysisScanShowsItsSectionsAndTheLargeFileListDeletesAFile() {
        val storage = Environment.getExternalStorageDirectory()
        val movies = File(storage, "Movies").apply { mkdirs() }
        val big = File(movies, "backup.bin")
        RandomAccessFile(big, "rw").use { it.setLength(60L * 1024 * 1024) }
        File(storage, "Download").mkdirs()
        File(storage, "Download/old.apk").writeBytes(ByteArray(4096))
        File(storage, "crash.log").writeText("log line")
        val main = startMainFor(FUNCTION.ANALYZE)

        val scan = main.screen<AnalyzeScanFragment>()!!
        runUntil { scan.mBinding?.btn?.visibility == View.VISIBLE }
        scan.mBinding!!.btn.performClick()
        runUntil { main.screen<HomeAnalyzeFragment>()?.mBinding != null }
        val result = main.screen<HomeAnalyzeFragment>()!!.mBinding!!
        runUntil { result.largeFileItem.binding!!.recyclerView.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, result.apkItem.binding!!.listContainer.visibility)
        assertEquals(View.VISIBLE, result.redundantFileItem.binding!!.listContainer.visibility)
        assertTrue(result.largeFileItem.binding!!.sizeText.text.startsWith("60"))

        // the large-file section opens its list: check all, delete, confirm
        result.largeFileItem.binding!!.moreButton.performClick()
        runUntil { main.screen<AnalyzeDetailFragment>()?.getAdapter()?.itemCount == 1 }
        val detail = main.screen<AnalyzeDetailFragment>()!!.requireView()
        detail.findViewById<View>(R.id.rl_headerSort)!!.performClick()
        settle()
        detail.findViewById<View>(R.id.selectModeView_deleteContainer)!!.performClick()
        runUntil { main.supportFragmentManager.fragments.any { it is ConfirmDeleteDialog } }
        val confirm = main.supportFragmentManager.fragments.first { it is ConfirmDeleteDialog } as ConfirmDeleteDialog
        confirm.mBinding!!.cancelButton.performClick()
        runUntil { !big.exists() }
        assertFalse(big.exists())
    }
}
