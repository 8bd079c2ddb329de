/*
 * Checks the category view model's lists against real files on the emulated external storage,
 * after `FakeMediaStore` is installed and before any file is written. The view model is asked for
 * a category's files first, and the image rows it returns are then fed back to it to be grouped by
 * folder.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import android.os.Environment
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.awaitValue
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.util.DataRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CategoryDetailTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a view model over the shared repository and sets `currentPath` to the category type's
     * value as text, the same text the test passes to `getAllFile`.
     */
    private fun category(type: HomeCategoryType) =
        CategoryDetailViewModel(DataRepository.getInstance(app)).apply { currentPath = type.value.toString() }

    @Test
    fun imagesAreGroupedByDateAndTheirFolderTabGroupsByFolder() {
        FakeMediaStore.install(app)
        val storage = Environment.getExternalStorageDirectory()
        File(storage, "DCIM").mkdirs()
        File(storage, "Pictures").mkdirs()
        File(storage, "DCIM/a.jpg").writeBytes(ByteArray(10))
        File(storage, "Pictures/b.png").writeBytes(ByteArray(20))
        File(storage, "Pictures/c.png").writeBytes(ByteArray(30))
        File(storage, "notes.txt").writeText("not an image")

        val vm = category(HomeCategoryType.TYPE_IMAGE)
        // `getAllFile` yields a LiveData of a pair whose first part is the row list; `awaitValue`
        // blocks for it.
        val list = vm.getAllFile(app, HomeCategoryType.TYPE_IMAGE.value.toString()).awaitValue().first
        // One date header (all taken today), then the three images.
        assertEquals(4, list.size)
        // The date header row is told apart from file rows by its empty path.
        assertEquals("", list[0].path)
        assertEquals(setOf("a.jpg", "b.png", "c.png"), list.drop(1).map { it.name }.toSet())

        // The header is dropped so only the three image rows are grouped. With the format "%d
        // files", DCIM holds a.jpg and reads "1 files", while Pictures holds b.png and c.png and
        // reads "2 files". DCIM comes first.
        val folders = vm.getFolderOfFile(ArrayList(list.drop(1)), "%d files").awaitValue().first
        assertEquals(listOf("DCIM" to "1 files", "Pictures" to "2 files"), folders.map { it.name to it.dataString })
    }

    @Test
    fun documentsCategoryListsDocumentsOnly() {
        FakeMediaStore.install(app)
        val storage = Environment.getExternalStorageDirectory()
        File(storage, "cv.pdf").writeText("%PDF")
        File(storage, "song.mp3").writeBytes(ByteArray(5))
        val list = category(HomeCategoryType.TYPE_DOCUMENT)
            .getAllFile(app, HomeCategoryType.TYPE_DOCUMENT.value.toString()).awaitValue().first
        assertEquals(listOf("cv.pdf"), list.map { it.name })
    }
}
