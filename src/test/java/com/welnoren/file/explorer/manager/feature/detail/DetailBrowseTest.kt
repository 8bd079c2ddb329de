/*
 * Checks the detail view model's folder listing, path bar, search, size sort and selection count
 * against a small folder tree. The tree is rebuilt by `folder` in each test, and each view model
 * is rooted at the folder it lists. Every result is a LiveData, read with `awaitValue`, often with
 * a predicate that waits for the expected change.
 */
package com.welnoren.file.explorer.manager.feature.detail

import android.os.Environment
import com.welnoren.file.explorer.manager.awaitValue
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.DataRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DetailBrowseTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The file sizes matter: b.txt holds 4 bytes and a.txt 1 byte, which gives the size order
     * asserted below.
     */
    private fun folder(): File {
        val root = File(Environment.getExternalStorageDirectory(), "Browse")
        File(root, "Music").mkdirs()
        File(root, "b.txt").writeText("bbbb")
        File(root, "a.txt").writeText("a")
        File(root, "Music/song.mp3").writeText("x")
        return root
    }

    private fun viewModel(path: String) =
        DetailChildViewModel(DataRepository.getInstance(app)).apply { currentPath = path; mRootPath = path }

    @Test
    fun browseListsFoldersFirstThenFilesByName() {
        val root = folder()
        val list = viewModel(root.path).getListFileData().awaitValue().first
        // Folders come before files, then names in alphabetical order.
        assertEquals(listOf("Music", "a.txt", "b.txt"), list.map { it.name })
        // The folder row shows how many items it holds; opening it lists its own content.
        assertEquals(1, list[0].childSize)
        val inside = viewModel(list[0].path).getListFileData().awaitValue().first
        assertEquals(listOf("song.mp3"), inside.map { it.name })
    }

    @Test
    fun pathBarHasOneEntryPerFolderBelowTheRoot() {
        val root = folder()
        // The current path is one level below the root, so the last path bar entry must be Music.
        val vm = viewModel(root.path).apply { currentPath = "${root.path}/Music" }
        val headers = vm.calculatePath(app).awaitValue()
        assertEquals("${root.path}/Music", headers.last().path)
    }

    @Test
    fun searchFiltersTheListAndSortBySizeReverses() {
        val vm = viewModel(folder().path)
        vm.getListFileData().awaitValue()
        vm.setEnableSearchMode(true)
        // The predicate waits for the filtered list. "b.t" matches b.txt only.
        val found = vm.searchCurrentList("b.t").awaitValue { it.first.size == 1 }.first
        assertEquals("b.txt", found.single().name)
        vm.setEnableSearchMode(false)
        // Sorting largest first by size keeps the folder at the top, then puts b.txt (4 bytes)
        // before a.txt (1 byte). The predicate waits until the name order has changed.
        val bySize = vm.sortNormal(false, HomeSortType.SORT_MAX_TO_MIN, SortByType.SORT_BY_SIZE)
            .awaitValue { list -> list.first.map { it.name } != listOf("Music", "a.txt", "b.txt") }.first
        assertEquals(listOf("Music", "b.txt", "a.txt"), bySize.map { it.name })
    }

    @Test
    fun selectingRowsCountsThemAndSelectAllTakesEveryRow() {
        val vm = viewModel(folder().path)
        val list = vm.getListFileData().awaitValue().first
        // The count is reset before ticking, so only this test's ticks are counted.
        vm.resetCheckCount()
        // The row's flag and the view model's count are set together, as a tap on the checkbox
        // would do.
        list[1].isChecked = true
        vm.onClickCheckBox(list[1], true)
        assertEquals(1, vm.checkedCount.awaitValue { it == 1 })
        // Select-all takes every row, the folder included, which gives three.
        vm.selectAllFile(true)
        assertEquals(3, vm.checkedCount.awaitValue { it == 3 })
        assertEquals(3, vm.listCheckedFile.size)
    }
}
