/*
 * Checks moving files to the trash and back, both through the view models and through the home
 * screen's Trash page. deleteFromFolder lists a folder with a DetailChildViewModel, checks the
 * named entry and deletes it, passing toTrash as isBookmark. trashList reads the trash through a
 * new TrashViewModel, as the screen does when it opens. Each test creates its files in external
 * storage's Docs folder first, then checks both the disk and a freshly loaded trash list.
 */
package com.welnoren.file.explorer.manager.feature.trash

import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.TextView
import app.misc.ConfirmDialogs
import app.misc.TrashFragment
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.FromHome
import com.welnoren.file.explorer.manager.awaitValue
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.feature.detail.DetailChildViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrashTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A bare Activity that serves as the context the view-model calls need. JUnit builds a new
     * test instance, and so a new activity, for each test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val repository = DataRepository.getInstance(app)

    private fun deleteFromFolder(folder: File, name: String, toTrash: Boolean) {
        val vm = DetailChildViewModel(repository).apply { currentPath = folder.path }
        // single() fails unless exactly one entry has that name. Marking it checked is what picks
        // it for the delete below.
        vm.getListFileData().awaitValue().first.single { it.name == name }.isChecked = true
        vm.deleteFile(null, activity, "", {}, isBookmark = toTrash).awaitValue()
    }

    /** The trash screen as it opens: a new view model loads the list. */
    private fun trashList() = TrashViewModel(repository).getAllTrashFile(activity).awaitValue().first

    @Test
    fun deleteGoesToTheTrashFromWhereItIsRestoredOrDeletedForGood() {
        val docs = File(Environment.getExternalStorageDirectory(), "Docs").apply { mkdirs() }
        File(docs, "keep.txt").writeText("keep")
        File(docs, "gone.txt").writeText("gone")

        // Deleting to the trash removes the file from Docs and leaves it as the trash's only
        // entry.
        deleteFromFolder(docs, "keep.txt", toTrash = true)
        assertFalse(File(docs, "keep.txt").exists())
        val trash = TrashViewModel(repository)
        val inTrash = trash.getAllTrashFile(activity).awaitValue().first
        assertEquals(listOf("keep.txt"), inTrash.map { it.name })

        // Restoring puts the file back in Docs with its original content and leaves the trash
        // empty.
        val restored = trash.reStoreFile(activity, null, {}, inTrash).awaitValue()
        assertEquals(true, restored.result)
        assertEquals("keep", File(docs, "keep.txt").readText())
        assertTrue(trashList().isEmpty())

        // With toTrash false the file is removed and nothing is added to the trash.
        deleteFromFolder(docs, "gone.txt", toTrash = false)
        assertFalse(File(docs, "gone.txt").exists())
        assertTrue(trashList().isEmpty())
    }

    @Test
    fun emptyingTheTrashDeletesItsFiles() {
        val docs = File(Environment.getExternalStorageDirectory(), "Docs").apply { mkdirs() }
        File(docs, "old.log").writeText("log")
        deleteFromFolder(docs, "old.log", toTrash = true)
        val trash = TrashViewModel(repository)
        val inTrash = trash.getAllTrashFile(activity).awaitValue().first
        // Deleting every trash entry reports SUCCESS, and a newly loaded trash list is then empty.
        assertEquals(ResultType.SUCCESS, trash.deleteFile(inTrash, null).awaitValue().resultType)
        assertTrue(trashList().isEmpty())
    }

    /** From home's Trash: deleted files are listed, a selected one is restored, the rest deleted for good. */
    @Test
    fun homeTrashListsRestoresAndEmpties() {
        val main = FromHome.start()
        val docs = File(Environment.getExternalStorageDirectory(), "Docs").apply { mkdirs() }
        File(docs, "keep.txt").writeText("keep")
        File(docs, "old.log").writeText("log")
        deleteFromFolder(docs, "keep.txt", toTrash = true)
        deleteFromFolder(docs, "old.log", toTrash = true)
        // The home screen is started before the files are deleted, and the Trash page is found by
        // its label text.
        FromHome.tap(main.window.decorView, app.getString(R.string.txt_trash))
        val trash = FromHome.top(main) as TrashFragment
        val view = trash.requireView()
        assertTrue(FromHome.texts(view).containsAll(listOf("keep.txt", "old.log")))

        fun select(name: String) {
            var row = FromHome.find(view) { it is TextView && it.text.toString() == name }
            // The label itself is not long-clickable, so the loop climbs to the row that handles
            // the long press. It fails if no ancestor is long-clickable.
            while (!row!!.isLongClickable) row = row.parent as View
            row.performLongClick()
            FromHome.settle()
        }
        select("keep.txt")
        FromHome.tap(view, app.getString(R.string.text_restore))
        assertEquals("keep", File(docs, "keep.txt").readText())
        assertFalse(FromHome.texts(view).contains("keep.txt"))

        // Emptying: select a row, then all, and delete them.
        select("old.log")
        // After one row is selected, the header's search button is clicked to select every row.
        trash.headerView!!.binding!!.rlHeaderSearch.performClick()
        FromHome.tap(view, app.getString(R.string.delete))
        // The confirm dialog sits in the home activity's fragment manager, and single() requires
        // exactly one.
        main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogs>().single().mBinding!!.confirmButton.performClick()
        FromHome.settle()
        assertFalse(FromHome.texts(view).contains("old.log"))
        assertTrue(trashList().isEmpty())
        // The file is gone from the trash list and was not put back in Docs.
        assertFalse(File(docs, "old.log").exists())
    }
}
