package com.welnoren.file.explorer.manager.feature.detail

import android.os.Environment
import android.view.View
import app.misc.DetailFragment
import app.misc.DetailItemViewHolder
import app.misc.DialogFactory
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemBinding
import com.welnoren.file.explorer.manager.utils.asynchronous.services.CopyService
import com.welnoren.file.explorer.manager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** From home: a folder opened from the storage card, its rows ticked and the selection bar's actions. */
@RunWith(RobolectricTestRunner::class)
class FolderActionsFromHomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage = Environment.getExternalStorageDirectory().also {
        ShadowStatFs.registerStats(it, 1_000_000, 1_000_000, 1_000_000)
    }

    init {
        FakeMediaStore.install(app)
    }

    private fun openFolder(main: MainActivity, name: String): DetailFragment {
        FromHome.tap(main.window.decorView, app.getString(R.string.storage_internal))
        FromHome.tap(FromHome.top(main).requireView(), name)
        return FromHome.top(main) as DetailFragment
    }

    /** Taps the row's tick box. */
    private fun tick(folder: DetailFragment, name: String) {
        val rows = folder.mBinding!!.recyclerView
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { name in FromHome.texts(it) }
        ((rows.getChildViewHolder(row) as DetailItemViewHolder).binding as HomeLayoutDetailItemBinding).checkAction.performClick()
        FromHome.settle()
    }

    @Test
    fun pasteOverAFileOfTheSameNameSkipsKeepsBothOrReplaces() {
        val src = File(storage, "Src").apply { mkdirs() }
        val dst = File(storage, "Dst").apply { mkdirs() }
        File(src, "note.txt").writeText("new")
        val main = FromHome.start()
        val folder = openFolder(main, "Src")
        // (the dialog's choice, move or copy) -> what the target folder then holds
        val cases = listOf(
            Triple(R.string.txt_skip, false, mapOf("note.txt" to "old")),
            Triple(R.string.txt_keep_both, false, mapOf("note.txt" to "old", "note_copy.txt" to "new")),
            Triple(R.string.txt_replace, false, mapOf("note.txt" to "new")),
            Triple(R.string.txt_replace, true, mapOf("note.txt" to "new")),
        )
        for ((choice, move, expected) in cases) {
            dst.listFiles()!!.forEach { it.delete() }
            File(dst, "note.txt").writeText("old")
            tick(folder, "note.txt")
            folder.requireView().findViewById<View>(if (move) R.id.selectModeView_moveContainer else R.id.selectModeView_copyContainer)!!.performClick()
            FromHome.settle()
            // The target picker: the internal storage, then the target folder, then paste.
            FromHome.tap(FromHome.top(main).requireView(), app.getString(R.string.storage_internal))
            FromHome.tap(FromHome.top(main).requireView(), "Dst")
            main.findViewById<View>(R.id.selectPasteView_pasteContainer)!!.performClick()
            FromHome.settle()
            waitUntil { main.supportFragmentManager.fragments.any { it is DialogFactory.ConflictDialog } }
            val dialog = main.supportFragmentManager.fragments.first { it is DialogFactory.ConflictDialog } as DialogFactory.ConflictDialog
            FromHome.settle()
            FromHome.tap(dialog.dialog!!.window!!.decorView, app.getString(choice))
            if (!move && choice != R.string.txt_skip) {
                // Android starts the copy service that the paste queued.
                var copy: android.content.Intent? = null
                waitUntil { shadowOf(app).nextStartedService?.takeIf { it.component?.className == CopyService::class.java.name }?.also { copy = it } != null }
                Robolectric.buildService(CopyService::class.java, copy).create().startCommand(0, 1)
            }
            waitUntil { FromHome.top(main) === folder }
            assertEquals(app.getString(choice), expected, dst.listFiles()!!.associate { it.name to it.readText() })
            assertEquals(!move, File(src, "note.txt").exists())
        }
    }
}
