/*
 * Drives the home screen's Analyze flow under Robolectric, on files the tests write to external
 * storage, with FakeMediaStore answering media-index queries. openAnalysisResult goes home, taps
 * Analyze, waits for the scan screen's button to enable, clicks it and returns the result screen's
 * binding. viewSection then opens one section's list from that screen. The tests check duplicate
 * detection by content, the large, redundant and APK sections, deleting a large file, the image
 * total, the recycle bin link, the videos-only analysis, and the old-APK figure from
 * CleanerDataRepository. Expected sizes go through UtilsApp's conversion and formatting, so they
 * compare directly with the text on screen.
 */
package app.misc

import android.os.Environment
import android.view.View
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.base.model.data.CleanerDataRepository
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.HomeAnalyzeFragmentBinding
import com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.RandomAccessFile

/** Home's Analyze, the scan, its View: the result screen. */
fun openAnalysisResult(): Pair<MainActivity, HomeAnalyzeFragmentBinding> {
    // Installed before the activity starts, so scans begun from home query the fake index.
    FakeMediaStore.install(RuntimeEnvironment.getApplication())
    val main = FromHome.start()
    FromHome.tap(main.window.decorView, "Analyze")
    runUntil { main.screen<AnalyzeScanFragment>()?.mBinding?.btn?.isEnabled == true }
    FromHome.click(main.screen<AnalyzeScanFragment>()!!.mBinding!!.btn)
    // The result screen's binding exists once its view has been created.
    runUntil { main.screen<HomeAnalyzeFragment>()?.mBinding != null }
    return main to main.screen<HomeAnalyzeFragment>()!!.mBinding!!
}

/** Scrolls the analysis section into the window and taps its View: the list it opens. */
fun MainActivity.viewSection(section: CommonItemAnalyzeView): View {
    // Waits for the More button, then scrolls the section's grandparent to the section's top so
    // the button is inside the window before it is clicked.
    runUntil { section.binding!!.moreButton.visibility == View.VISIBLE }
    (section.parent.parent as View).scrollTo(0, section.top)
    FromHome.settle(1)
    FromHome.click(section.binding!!.moreButton)
    // The elvis operator binds tighter than >, so this waits until the detail fragment on top has
    // at least one item.
    runUntil { (FromHome.top(this) as? AnalyzeDetailFragment)?.getAdapter()?.itemCount ?: 0 > 0 }
    return FromHome.top(this).requireView()
}

/** From home: Analyze, then the scan's View, on the user's own files. */
@RunWith(RobolectricTestRunner::class)
class StorageAnalysisTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage = Environment.getExternalStorageDirectory()

    /** Two identical files of the size in the folder: "name.ext" and "name copy.ext". */
    private fun pair(folder: String, name: String, ext: String, size: Int) {
        // Byte i is i mod 251, so the two files of each pair match byte for byte.
        val bytes = ByteArray(size) { (it % 251).toByte() }
        File(storage, folder).mkdirs()
        File(storage, "$folder/$name.$ext").writeBytes(bytes)
        File(storage, "$folder/$name copy.$ext").writeBytes(bytes)
    }

    /**
     * UtilsApp converts and formats the byte count, so size(30000) yields the same text that a row
     * shows.
     */
    private fun size(bytes: Long) = UtilsApp.formatStorage(UtilsApp.convertStorageSize(bytes))

    @Test
    fun resultFindsEachIdenticalPairListsOnlyJunkAndItsListsShowFileSizes() {
        pair("Pictures", "a", "jpg", 5000)
        pair("Documents", "report", "pdf", 3000)
        pair("Movies", "clip", "mp4", 7000)
        // as long as a.jpg and equal to it from byte 512 on, but with its own head: not a copy
        File(storage, "Pictures/b.jpg").writeBytes(ByteArray(5000) { if (it < 512) 7 else (it % 251).toByte() })
        val big = File(storage, "Movies/backup.bin")
        // setLength sizes the file to 60 MiB, 62,914,560 bytes, without writing any data; it is
        // the one large file the result should list.
        RandomAccessFile(big, "rw").use { it.setLength(60L * 1024 * 1024) }
        File(storage, "Download").mkdirs()
        File(storage, "Download/old.apk").writeBytes(ByteArray(4096))
        File(storage, "crash.log").writeText("log line")
        val (main, result) = openAnalysisResult()

        // the media index answers the redundant and APK selections with those files only
        runUntil { result.largeFileItem.binding!!.recyclerView.adapter?.itemCount == 1 }
        runUntil { result.redundantFileItem.binding!!.recyclerView.adapter?.itemCount == 1 }
        runUntil { result.apkItem.binding!!.recyclerView.adapter?.itemCount == 1 }
        // the three pairs, the videos too: 2 x (5000 + 3000 + 7000) bytes
        runUntil { result.duplicateFileItem.binding!!.sizeText.text.toString() == size(30000) }
        val duplicates = main.viewSection(result.duplicateFileItem)
        // The list shows both copies by name, each at 7000 bytes.
        runUntil { FromHome.texts(duplicates).containsAll(listOf("clip.mp4", "clip copy.mp4", size(7000))) }
        // Goes back to the result screen before the next section is opened.
        main.onBackPressed()
        FromHome.settle()

        // the large file's row shows its size; checked and deleted, it is gone
        val large = main.viewSection(result.largeFileItem)
        // The screen's texts are passed as the failure message, so a miss shows what was actually
        // listed.
        assertTrue(FromHome.texts(large).toString(), FromHome.texts(large).contains(size(big.length())))
        assertFalse(FromHome.texts(large).contains("0 files"))
        FromHome.click(large.findViewById(R.id.itemHomeDetail_cbCheckAction)!!)
        FromHome.click(large.findViewById(R.id.selectModeView_deleteContainer)!!)
        runUntil { main.supportFragmentManager.fragments.any { it is ConfirmDeleteDialog } }
        val confirm = main.supportFragmentManager.fragments.first { it is ConfirmDeleteDialog } as ConfirmDeleteDialog
        // The test expects this click on the dialog's cancelButton view to carry out the delete,
        // and then waits until the file is gone.
        FromHome.click(confirm.mBinding!!.cancelButton)
        runUntil { !big.exists() }
    }

    /** The old-APK figure of the service's junk total asks the media index for APKs only. */
    @Test
    fun oldApkFigureCountsOnlyApks() {
        FakeMediaStore.install(app)
        File(storage, "Download").mkdirs()
        File(storage, "Download/old.apk").writeBytes(ByteArray(4096))
        File(storage, "Download/notes.txt").writeBytes(ByteArray(100))
        // 4096 is old.apk alone; the 100-byte notes.txt is not counted.
        assertEquals(4096L, CleanerDataRepository.getInstance(app).scanOldApkSize(app))
    }

    @Test
    fun resultShowsCategorySizesAndOpensTheRecycleBin() {
        pair("Pictures", "a", "jpg", 5000)
        File(app.getExternalFilesDir(".exRecycleBinFolder"), "old.txt").writeText("in the bin")
        val (main, result) = openAnalysisResult()

        // The figure ends with the size of a.jpg and a copy.jpg together: 2 × 5000 = 10000 bytes.
        runUntil { result.imageDataText.text.toString().endsWith(size(10000)) }
        runUntil { result.recycleBinItem.binding!!.moreButton.visibility == View.VISIBLE }
        result.scrollView.scrollTo(0, result.recycleBinItem.top)
        FromHome.settle(1)
        FromHome.click(result.recycleBinItem.binding!!.moreButton)
        runUntil { main.screen<TrashFragment>()?.isResumed == true }
    }

    @Test
    fun videoAnalysisFindsTheIdenticalVideosAndListsThem() {
        pair("Movies", "clip", "mp4", 7000)
        val (main, result) = openAnalysisResult()

        // Opens the type picker, chooses Videos, then starts that analysis once its button is
        // enabled.
        FromHome.click(result.selectAnalyzeContainer)
        val picker = main.supportFragmentManager.fragments.first { it is AnalyzeTypePicker } as AnalyzeTypePicker
        FromHome.tap(picker.dialog!!.window!!.decorView, "Videos")
        runUntil { main.screen<AnalyzeCategoryFragment>()?.mBinding?.button?.isEnabled == true }
        FromHome.click(main.screen<AnalyzeCategoryFragment>()!!.mBinding!!.button)
        runUntil { main.screen<AnalyzeCategoryFragment2>()?.mBinding != null }
        val videos = main.screen<AnalyzeCategoryFragment2>()!!.mBinding!!
        // The video pair: 2 × 7000 = 14000 bytes.
        runUntil { videos.duplicateFileItem.binding!!.sizeText.text.toString() == size(14000) }
        // its all-files section lists both videos, each with its size
        val all = main.viewSection(videos.allFileItem)
        assertTrue(FromHome.texts(all).toString(), FromHome.texts(all).containsAll(listOf("clip.mp4", "clip copy.mp4", size(7000))))
    }
}
