/*
 * Exercises the detail screen's file operations on the emulated storage: copy and move through the
 * parent view model's paste, the copy queue, conflict naming, rename, folder creation, zip and
 * unzip, and sharing. `select` lists a folder and ticks rows on a child view model. `paste` hands
 * those rows to a parent view model and pastes. A copy only runs once the test builds
 * `CopyService` from the intent the app queued, while a move finishes without the service. Results
 * are read with `awaitValue`.
 */
package com.welnoren.file.explorer.manager.feature.detail

import android.app.Activity
import android.content.Intent
import android.os.Environment
import androidx.lifecycle.LiveData
import com.welnoren.file.explorer.manager.awaitValue
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.base.util.findPerfectConflictRename
import com.welnoren.file.explorer.manager.utils.asynchronous.services.CopyService
import com.welnoren.file.explorer.manager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.io.RandomAccessFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class DetailFileOperationsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * `pasteFile` needs an activity, so one is built and set up for all the tests.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val repository = DataRepository.getInstance(app)
    private val storage = Environment.getExternalStorageDirectory().also {
        // The storage has room: 4 GB free.
        ShadowStatFs.registerStats(it, 1_000_000, 1_000_000, 1_000_000)
    }

    /** Lists the folder as the detail screen does and ticks the named rows. */
    private fun select(folder: File, vararg names: String): DetailChildViewModel {
        // The root is the storage itself, not the folder, so any folder below it can be selected.
        val vm = DetailChildViewModel(repository).apply { currentPath = folder.path; mRootPath = storage.path }
        vm.getListFileData().awaitValue().first.filter { it.name in names }.forEach {
            it.isChecked = true
            vm.onClickCheckBox(it, true)
        }
        return vm
    }

    private fun paste(child: DetailChildViewModel, target: File, move: Boolean): ResultType {
        val parent = DetailParentViewModel(repository)
        // The child's `currentListFile` is what the parent copies. `mIsMoveFile` must be set
        // before `pasteFile` runs.
        parent.copyFiles(child.currentListFile)
        parent.mIsMoveFile = move
        val result = parent.pasteFile(activity, target.path) {}
        // Only a copy goes through the service. A move returns its result without it.
        if (!move) {
            // Android starts the copy service that the paste queued.
            waitUntil { shadowOf(app).peekNextStartedService() != null }
            Robolectric.buildService(CopyService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        }
        return result.awaitValue().first
    }

    @Test
    fun copyPastesIntoTheChosenFolderAndMoveTakesTheSourceAway() {
        val src = File(storage, "Src").apply { mkdirs() }
        File(src, "note.txt").writeText("hello")
        File(src, "Photos").mkdirs()
        File(src, "Photos/p.jpg").writeText("jpg")
        val dst = File(storage, "Dst").apply { mkdirs() }

        assertEquals(ResultType.SUCCESS, paste(select(src, "note.txt", "Photos"), dst, move = false))
        assertEquals("hello", File(dst, "note.txt").readText())
        assertEquals("jpg", File(dst, "Photos/p.jpg").readText())
        // A copy leaves its source in place.
        assertTrue(File(src, "note.txt").exists())

        val other = File(storage, "Other").apply { mkdirs() }
        assertEquals(ResultType.SUCCESS, paste(select(dst, "note.txt"), other, move = true))
        assertEquals("hello", File(other, "note.txt").readText())
        // A move removes its source.
        assertFalse(File(dst, "note.txt").exists())
    }

    /** Pastes queued while one copies run one at a time, each started once the one before it ends. */
    @Test
    fun queuedPastesCopyOneAfterAnother() {
        val dst = File(storage, "Queue").apply { mkdirs() }
        fun paste(n: Int): LiveData<Pair<ResultType, Boolean>> {
            // Each paste copies its own file, fN.txt holding N, from its own folder QN.
            File(storage, "Q$n").mkdirs()
            File(storage, "Q$n/f$n.txt").writeText("$n")
            val parent = DetailParentViewModel(repository)
            parent.copyFiles(select(File(storage, "Q$n"), "f$n.txt").currentListFile)
            return parent.pasteFile(activity, dst.path) {}.also {
                // Time for the paste to reach the queue (which looks once a second).
                val end = System.currentTimeMillis() + 2_500
                waitUntil { System.currentTimeMillis() > end }
            }
        }
        val results = arrayListOf(paste(1), paste(2), paste(3))
        // Each round takes one started copy, checks that no second start is pending, runs the
        // copy, and checks that paste's result and file. Paste 4 is added during round 3, so round
        // 4 finds it.
        for (n in 1..4) {
            var copy: Intent? = null
            waitUntil { shadowOf(app).nextStartedService?.also { copy = it } != null }
            // The fourth is pasted while the third, which the queue started, copies. No other
            // copy starts meanwhile.
            if (n == 3) results.add(paste(4))
            assertNull(shadowOf(app).peekNextStartedService())
            Robolectric.buildService(CopyService::class.java, copy).create().startCommand(0, 1)
            assertEquals(ResultType.SUCCESS, results[n - 1].awaitValue().first)
            assertEquals("$n", File(dst, "f$n.txt").readText())
        }
    }

    /** A copy stopped while it runs leaves the queue, so the next paste still copies. */
    @Test
    fun aPasteAfterAStoppedCopyStillCopies() {
        val src = File(storage, "Big").apply { mkdirs() }
        // `setLength` makes a 60 MiB (62,914,560-byte) file without writing its bytes.
        RandomAccessFile(File(src, "big.bin"), "rw").use { it.setLength(60L * 1024 * 1024) }
        File(src, "small.txt").writeText("small")
        val dst = File(storage, "Stop").apply { mkdirs() }
        val parent = DetailParentViewModel(repository)
        parent.copyFiles(select(src, "big.bin").currentListFile)
        parent.pasteFile(activity, dst.path) {}
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        // The progress dialog's exit stops the service at once.
        Robolectric.buildService(CopyService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).destroy()
        // The helper waits for a new service start, so passing here shows the stopped copy no
        // longer blocks the queue.
        assertEquals(ResultType.SUCCESS, paste(select(src, "small.txt"), dst, move = false))
        assertEquals("small", File(dst, "small.txt").readText())
    }

    /** A name taken in the folder gets the first free number before its extension. */
    @Test
    fun aTakenNameGetsTheFirstFreeNumber() {
        val dir = File(storage, "Taken").apply { mkdirs() }
        File(dir, "a.txt").writeText("a")
        File(dir, "a(1).txt").writeText("a1")
        // The name is held in a `Ref` holder. With a.txt and a(1).txt taken, the first free name
        // is a(2).txt.
        val name = Ref.ObjectRef<String>().apply { element = "a.txt" }
        assertEquals("a(2).txt", runBlocking { repository.findPerfectConflictRename(dir.path, "a.txt", name) })
    }

    @Test
    fun renameAndCreateFolder() {
        val dir = File(storage, "Work").apply { mkdirs() }
        File(dir, "old.txt").writeText("x")
        val vm = select(dir, "old.txt")
        assertEquals(ResultType.SUCCESS, vm.renameFile("new.txt").awaitValue().first)
        assertTrue(File(dir, "new.txt").exists())
        assertFalse(File(dir, "old.txt").exists())
        // A taken name or a name the storage refuses renames nothing and says why.
        File(dir, "other.txt").writeText("o")
        val again = select(dir, "new.txt")
        // Both failed renames leave new.txt with its content. The result names the reason:
        // `EXIST_FILE` for a taken name, `INVALID_NAME` for the '*'.
        assertEquals(ResultType.EXIST_FILE, again.renameFile("other.txt").awaitValue().first)
        assertEquals(ResultType.INVALID_NAME, again.renameFile("a*b.txt").awaitValue().first)
        assertEquals("x", File(dir, "new.txt").readText())

        val folder = com.welnoren.file.explorer.manager.base.model.HomeSubListDto(File(dir, "Made").path, "Made")
        // `createFolder` yields a bare `ResultType`, not a pair.
        assertEquals(ResultType.SUCCESS, vm.createFolder(folder, app).awaitValue())
        assertTrue(File(dir, "Made").isDirectory)
        // no folder can be made under a file: the result says it failed
        val under = com.welnoren.file.explorer.manager.base.model.HomeSubListDto(File(dir, "new.txt/Sub").path, "Sub")
        // The parent path is a file, so the folder cannot be made and the result is `ERROR`.
        assertEquals(ResultType.ERROR, vm.createFolder(under, app).awaitValue())
    }

    @Test
    fun compressToZipThenExtractIt() {
        val dir = File(storage, "Zip").apply { mkdirs() }
        File(dir, "a.txt").writeText("aaa")
        File(dir, "Inner").mkdirs()
        File(dir, "Inner/b.txt").writeText("bb")
        val vm = select(dir, "a.txt", "Inner")
        // The second part of the result is the outcome.
        val zipped = vm.compressFile(File(dir, "pack.zip").path, vm.listCheckedFile).awaitValue()
        assertEquals(ResultType.SUCCESS, zipped.second)
        val zip = File(dir, "pack.zip")
        // Entries are named relative to the selected folder, so a.txt sits at the zip's root.
        ZipFile(zip).use { z -> assertTrue(z.getEntry("a.txt") != null) }

        val parent = DetailParentViewModel(repository)
        // Extraction goes into a folder named after the zip without its extension, keeping the
        // inner folders.
        assertEquals(ResultType.SUCCESS, parent.extrasFile(zip, app, dir.path, null).awaitValue())
        assertEquals("aaa", File(dir, "pack/a.txt").readText())
        assertEquals("bb", File(dir, "pack/Inner/b.txt").readText())
    }

    @Test
    fun shareHandsTheCheckedFilesAsContentUris() {
        val dir = File(storage, "Share").apply { mkdirs() }
        File(dir, "a.pdf").writeText("%PDF")
        File(dir, "b.txt").writeText("b")
        val shared = select(dir, "a.pdf").shareFile().awaitValue()
        assertEquals(ResultType.SUCCESS, shared.resultType)
        // The result pairs the MIME type of the shared file with its URIs.
        assertEquals("application/pdf", shared.result.first)
        val uri = shared.result.second.single()
        assertEquals("content", uri.scheme)
        // Reading the URI back through the content resolver returns the file's own bytes.
        assertEquals("%PDF", app.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
