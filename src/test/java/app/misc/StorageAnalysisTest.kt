package app.misc

import android.os.Environment
import android.view.View
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView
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

        // the old-APK section opens its list too
        main.supportFragmentManager.popBackStackImmediate()
        main.opensList(result.apkItem, 1)
    }

    /** The section's button opens the analysis list with that many files; back returns. */
    private fun MainActivity.opensList(section: CommonItemAnalyzeView, files: Int) {
        runUntil { section.binding!!.moreButton.visibility == View.VISIBLE }
        section.binding!!.moreButton.performClick()
        runUntil { screen<AnalyzeDetailFragment>()?.getAdapter()?.itemCount == files }
        supportFragmentManager.popBackStackImmediate()
    }

    private fun openResult(main: MainActivity): HomeAnalyzeFragment {
        val scan = main.screen<AnalyzeScanFragment>()!!
        runUntil { scan.mBinding?.btn?.isEnabled == true }
        scan.mBinding!!.btn.performClick()
        runUntil { main.screen<HomeAnalyzeFragment>()?.mBinding != null }
        return main.screen<HomeAnalyzeFragment>()!!
    }

    @Test
    fun resultShowsCategorySizesDuplicatesAndOpensTheRecycleBin() {
        val pictures = File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }
        val photo = ByteArray(5000) { (it % 251).toByte() }
        File(pictures, "a.jpg").writeBytes(photo)
        File(pictures, "copy of a.jpg").writeBytes(photo)
        File(app.getExternalFilesDir(".exRecycleBinFolder"), "old.txt").writeText("in the bin")
        val main = startMainFor(FUNCTION.ANALYZE)
        val result = openResult(main).mBinding!!

        runUntil { result.imageDataText.text.toString().endsWith("9.8 KB") }
        runUntil { result.duplicateFileItem.binding!!.recyclerView.adapter?.itemCount == 2 }
        result.duplicateFileItem.binding!!.moreButton.performClick()
        runUntil { main.screen<DetailAnalyzeDuplicateFragment>()?.isResumed == true }
        main.supportFragmentManager.popBackStackImmediate()

        result.recycleBinItem.binding!!.moreButton.performClick()
        runUntil { main.screen<TrashFragment>()?.isResumed == true }
    }

    @Test
    fun photoAnalysisScansThePhotosAndShowsTheirUsage() {
        val pictures = File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }
        File(pictures, "b.png").writeBytes(ByteArray(3000))
        val main = startMainFor(FUNCTION.ANALYZE)
        val result = openResult(main).mBinding!!

        result.selectAnalyzeContainer.performClick()
        runUntil { main.supportFragmentManager.fragments.any { it is AnalyzeTypePicker } }
        (main.supportFragmentManager.fragments.first { it is AnalyzeTypePicker } as AnalyzeTypePicker).mBinding!!.cbPhoto.performClick()
        runUntil { main.screen<AnalyzeCategoryFragment>()?.mBinding?.button?.isEnabled == true }
        main.screen<AnalyzeCategoryFragment>()!!.mBinding!!.button.performClick()
        runUntil { main.screen<AnalyzeCategoryFragment2>()?.mBinding != null }
        val photos = main.screen<AnalyzeCategoryFragment2>()!!.mBinding!!
        runUntil { photos.countDataText.text.toString() == "1" }
        assertTrue(photos.dataDataText.text.toString(), photos.dataDataText.text.startsWith("2.9"))
        // its all-files section lists the photo
        main.opensList(photos.allFileItem, 1)
    }
}
