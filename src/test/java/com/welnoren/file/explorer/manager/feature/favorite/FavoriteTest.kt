/*
 * Saves files checked in a folder listing as favorites, one at a time. The favorites screen then
 * reads them back newest first and drops a file deleted on disk. Deleting a checked favorite
 * empties the stored list. The folder view model and the favorites view model share one repository
 * instance, so saves made through one are seen by the other.
 */
package com.welnoren.file.explorer.manager.feature.favorite

import android.os.Environment
import com.welnoren.file.explorer.manager.awaitValue
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.feature.detail.DetailChildViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository = DataRepository.getInstance(app)

    @Test
    fun addedFavoriteIsListedUntilRemovedOrItsFileIsGone() {
        val dir = File(Environment.getExternalStorageDirectory(), "Fav").apply { mkdirs() }
        File(dir, "a.txt").writeText("a")
        File(dir, "b.txt").writeText("b")
        val detail = DetailChildViewModel(repository).apply { currentPath = dir.path }
        val rows = detail.getListFileData().awaitValue().first
        for (name in listOf("a.txt", "b.txt")) {
            // Only the row named in this pass is checked, so each save stores exactly one file:
            // a.txt first, then b.txt.
            rows.forEach { it.isChecked = it.name == name }
            assertEquals(ResultType.SUCCESS, detail.saveListFavoriteFile().awaitValue())
        }

        val favorites = FavoriteViewModel(repository)
        // The condition makes the read wait for a list holding both saves; b.txt, saved last,
        // comes first.
        val stored = favorites.getAllDataLiveData().awaitValue { it.size == 2 }
        assertEquals(listOf("b.txt", "a.txt"), stored.map { it.name })

        // A file deleted outside the app drops out of the list and the table.
        File(dir, "b.txt").delete()
        val shown = favorites.getAllFavoriteFile(stored).awaitValue().first
        assertEquals(listOf("a.txt"), shown.map { it.name })

        shown.single().isChecked = true
        assertEquals(ResultType.SUCCESS, favorites.deleteFavoriteFile().awaitValue())
        favorites.getAllDataLiveData().awaitValue { it.isEmpty() }
    }
}
