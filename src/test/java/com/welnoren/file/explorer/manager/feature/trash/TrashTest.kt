package com.welnoren.file.explorer.manager.feature.trash

import android.app.Activity
import android.os.Environment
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
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val repository = DataRepository.getInstance(app)

    private fun deleteFromFolder(folder: File, name: String, toTrash: Boolean) {
        val vm = DetailChildViewModel(repository).apply { currentPath = folder.path }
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

        deleteFromFolder(docs, "keep.txt", toTrash = true)
        assertFalse(File(docs, "keep.txt").exists())
        val trash = TrashViewModel(repository)
        val inTrash = trash.getAllTrashFile(activity).awaitValue().first
        assertEquals(listOf("keep.txt"), inTrash.map { it.name })

        val restored = trash.reStoreFile(activity, null, {}, inTrash).awaitValue()
        assertEquals(true, restored.result)
        assertEquals("keep", File(docs, "keep.txt").readText())
        assertTrue(trashList().isEmpty())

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
        assertEquals(ResultType.SUCCESS, trash.deleteFile(inTrash, null).awaitValue().resultType)
        assertTrue(trashList().isEmpty())
    }
}
