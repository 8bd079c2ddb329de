/*
 * Drives the folder screen opened from the home storage card under Robolectric. The tests create
 * real files under the emulated external storage, then check what the selection bar, the header
 * menu and the dialogs do to them. Each test starts the main activity and opens a folder by
 * tapping the storage label and then the folder name. It ticks rows by their tick boxes and
 * answers pickers and dialogs it finds in the fragment manager. Robolectric only records a started
 * service, so the tests run CopyService by hand from the recorded intent. The shared settings are
 * cleared after each test.
 */
package com.welnoren.file.explorer.manager.feature.detail

import android.os.Environment
import android.app.AlertDialog
import android.view.View
import app.misc.ConfirmDeleteDialog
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
import android.view.MenuItem
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.misc.SortDialog
import app.misc.AboutFileDialog
import app.misc.FavoriteFragment
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import app.misc.CreateFolderDialog
import app.misc.CreateZipDialog
import app.misc.MoreActionsDialogs
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream
import org.robolectric.shadows.ShadowDialog
import java.util.zip.ZipFile
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    /**
     * Registers fixed StatFs figures for the storage root: one million blocks in all, one million
     * free and one million available. Any free-space query the app makes on this path then has
     * figures to read.
     */
    private val storage = Environment.getExternalStorageDirectory().also {
        ShadowStatFs.registerStats(it, 1_000_000, 1_000_000, 1_000_000)
    }

    /**
     * JUnit builds a new instance for each test method, so this runs once before every test.
     */
    init {
        FakeMediaStore.install(app)
    }

    /** The settings store is one per process: the sort order chosen here does not reach later tests. */
    @After
    fun clearSettings() {
        // commit writes at once, so the next test reads empty settings. If there are no
        // preferences, the safe calls make this do nothing.
        CommonSharedPreferences.getInstance().getSharedPreferences()?.edit()?.clear()?.commit()
    }

    /**
     * The storage label is looked up in the whole window, because the home screen is not yet a
     * single top fragment. The folder name is then looked up in the top fragment's view. The cast
     * fails the test if the tap did not leave a DetailFragment on top.
     */
    private fun openFolder(main: MainActivity, name: String): DetailFragment {
        FromHome.tap(main.window.decorView, app.getString(R.string.storage_internal))
        FromHome.tap(FromHome.top(main).requireView(), name)
        return FromHome.top(main) as DetailFragment
    }

    /** Scrolls to the row and taps its tick box. */
    private fun tick(folder: DetailFragment, name: String) {
        // The position comes from the adapter's list data. A name that is missing gives -1, and
        // the later cast fails on the null holder.
        val rows = folder.mBinding!!.recyclerView
        val index = folder.getFileAdapter()!!.listData.indexOfFirst { it.name == name }
        // The list only binds rows it shows, so the row is scrolled into view first; otherwise
        // findViewHolderForAdapterPosition could return null.
        rows.scrollToPosition(index)
        FromHome.settle(1)
        val holder = rows.findViewHolderForAdapterPosition(index) as DetailItemViewHolder
        (holder.binding as HomeLayoutDetailItemBinding).checkAction.performClick()
        FromHome.settle()
    }

    /** The storage picker: the internal storage, the folders down to the target, then the paste bar's button. */
    private fun pickTarget(main: MainActivity, vararg path: String) {
        // The storage label is tapped first, then each folder of the path in turn. Each tap looks
        // in whatever fragment is on top after the previous tap.
        for (name in listOf(app.getString(R.string.storage_internal)) + path) FromHome.tap(FromHome.top(main).requireView(), name)
        // The paste button belongs to the activity's layout, not to the folder fragment.
        main.findViewById<View>(R.id.selectPasteView_pasteContainer)!!.performClick()
        FromHome.settle()
    }

    /** The selection bar's "more" menu, then the row of that label. */
    private fun more(main: MainActivity, folder: DetailFragment, label: Int) {
        folder.requireView().findViewById<View>(R.id.selectModeView_moreContainer)!!.performClick()
        FromHome.settle()
        // single() fails the test if no "more" menu dialog is shown, or more than one.
        val menu = main.supportFragmentManager.fragments.filterIsInstance<MoreActionsDialogs>().single()
        FromHome.tap(menu.dialog!!.window!!.decorView, app.getString(label))
    }

    /**
     * Pasting note.txt ("new") into a folder that already holds note.txt ("old") must skip, keep
     * both (the new copy named note_copy.txt) or replace, depending on the answer given in the
     * conflict dialog.
     */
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
        // Each case resets Dst to one note.txt reading "old". The source note.txt stays after a
        // copy, so the move case must come last: it removes the source.
        for ((choice, move, expected) in cases) {
            dst.listFiles()!!.forEach { it.delete() }
            File(dst, "note.txt").writeText("old")
            // Each round ticks the row again before choosing copy or move.
            tick(folder, "note.txt")
            folder.requireView().findViewById<View>(if (move) R.id.selectModeView_moveContainer else R.id.selectModeView_copyContainer)!!.performClick()
            FromHome.settle()
            // The target picker: the internal storage, then the target folder, then paste.
            FromHome.tap(FromHome.top(main).requireView(), app.getString(R.string.storage_internal))
            FromHome.tap(FromHome.top(main).requireView(), "Dst")
            main.findViewById<View>(R.id.selectPasteView_pasteContainer)!!.performClick()
            FromHome.settle()
            // The conflict dialog is looked up among the fragments after the paste, because it
            // appears only once the clash is found.
            waitUntil { main.supportFragmentManager.fragments.any { it is DialogFactory.ConflictDialog } }
            val dialog = main.supportFragmentManager.fragments.first { it is DialogFactory.ConflictDialog } as DialogFactory.ConflictDialog
            FromHome.settle()
            FromHome.tap(dialog.dialog!!.window!!.decorView, app.getString(choice))
            // Only a copy that writes something is run through CopyService here. A skip writes
            // nothing, and a move finishes without the service step.
            if (!move && choice != R.string.txt_skip) {
                // Android starts the copy service that the paste queued.
                var copy: android.content.Intent? = null
                // Started-service intents are drained one at a time until one names CopyService;
                // that intent is kept so it can be started.
                waitUntil { shadowOf(app).nextStartedService?.takeIf { it.component?.className == CopyService::class.java.name }?.also { copy = it } != null }
                // create() followed by startCommand with flags 0 and start id 1 runs the copy
                // inside the test.
                Robolectric.buildService(CopyService::class.java, copy).create().startCommand(0, 1)
            }
            // The folder fragment being on top again marks the end of the paste flow. Only then is
            // the target folder read.
            waitUntil { FromHome.top(main) === folder }
            // The answer's label is the failure message, so a failing case names its choice. For
            // example, keep both must leave {note.txt=old, note_copy.txt=new}.
            assertEquals(app.getString(choice), expected, dst.listFiles()!!.associate { it.name to it.readText() })
            // After a copy the source file must still exist; after a move it must be gone.
            assertEquals(!move, File(src, "note.txt").exists())
        }
    }

    /** A folder pasted over one of its name is merged into it: skip keeps the clashing file, the others join it. */
    @Test
    fun pasteAFolderOverOneOfTheSameNameMergesThem() {
        // Src/Box holds note.txt ("new") and more.txt; Dst/Box holds note.txt ("old"). Pasting Box
        // clashes on the folder and, inside it, on note.txt.
        File(storage, "Src/Box").mkdirs()
        File(storage, "Src/Box/note.txt").writeText("new")
        File(storage, "Src/Box/more.txt").writeText("more")
        File(storage, "Dst/Box").mkdirs()
        File(storage, "Dst/Box/note.txt").writeText("old")
        val main = FromHome.start()
        val folder = openFolder(main, "Src")
        tick(folder, "Box")
        FromHome.click(folder.requireView().findViewById<View>(R.id.selectModeView_copyContainer)!!)
        pickTarget(main, "Dst")
        waitUntil { main.supportFragmentManager.fragments.any { it is DialogFactory.ConflictDialog } }
        val dialog = main.supportFragmentManager.fragments.first { it is DialogFactory.ConflictDialog } as DialogFactory.ConflictDialog
        FromHome.tap(dialog.dialog!!.window!!.decorView, app.getString(R.string.txt_skip))
        // Android runs each copy service the paste queues, until the folder is back on screen.
        waitUntil {
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == CopyService::class.java.name }
                ?.let { Robolectric.buildService(CopyService::class.java, it).create().startCommand(0, 1) }
            FromHome.top(main) === folder
        }
        // Dst holds one Box, not a second one. Skip kept the old note.txt, and more.txt joined it.
        assertEquals(listOf("Box"), File(storage, "Dst").list()!!.toList())
        assertEquals(mapOf("note.txt" to "old", "more.txt" to "more"), File(storage, "Dst/Box").listFiles()!!.associate { it.name to it.readText() })
    }

    /** The screen turns while the conflict question is open: the answer given after it still moves the file. */
    @Test
    fun conflictAnsweredAfterTheScreenTurnsStillPastes() {
        File(storage, "Src").mkdirs()
        File(storage, "Src/note.txt").writeText("new")
        File(storage, "Dst").mkdirs()
        File(storage, "Dst/note.txt").writeText("old")
        val main = FromHome.start()
        val folder = openFolder(main, "Src")
        tick(folder, "note.txt")
        FromHome.click(folder.requireView().findViewById<View>(R.id.selectModeView_moveContainer)!!)
        pickTarget(main, "Dst")
        waitUntil { main.supportFragmentManager.fragments.any { it is DialogFactory.ConflictDialog } }
        // recreate() rebuilds the activity while the conflict dialog is open. The fragment found
        // before that no longer owns the shown dialog, so the answer goes to the latest dialog
        // instead.
        main.recreate()
        FromHome.settle()
        FromHome.tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.txt_replace))
        // A move writes the file without CopyService, so waiting for the new text is enough.
        waitUntil { File(storage, "Dst/note.txt").readText() == "new" }
    }

    /** Keep both, on a copy and on a move: only the name that clashes gets "_copy". */
    @Test
    fun keepBothRenamesOnlyTheClashingName() {
        val src = File(storage, "Src").apply { mkdirs() }
        val dst = File(storage, "Dst").apply { mkdirs() }
        File(src, "note.txt").writeText("new")
        File(src, "free.txt").writeText("free")
        val main = FromHome.start()
        val folder = openFolder(main, "Src")
        // The copy round comes first, because the move removes the source files that both rounds
        // tick.
        for (move in listOf(false, true)) {
            dst.listFiles()!!.forEach { it.delete() }
            File(dst, "note.txt").writeText("old")
            tick(folder, "note.txt")
            // free.txt has no clash, so it must keep its name while note.txt gets "_copy".
            tick(folder, "free.txt")
            FromHome.click(folder.requireView().findViewById<View>(if (move) R.id.selectModeView_moveContainer else R.id.selectModeView_copyContainer)!!)
            for (step in listOf(app.getString(R.string.storage_internal), "Dst")) FromHome.tap(FromHome.top(main).requireView(), step)
            FromHome.click(main.findViewById<View>(R.id.selectPasteView_pasteContainer)!!)
            waitUntil { main.supportFragmentManager.fragments.any { it is DialogFactory.ConflictDialog } }
            val dialog = main.supportFragmentManager.fragments.first { it is DialogFactory.ConflictDialog } as DialogFactory.ConflictDialog
            FromHome.tap(dialog.dialog!!.window!!.decorView, app.getString(R.string.txt_keep_both))
            if (!move) {
                var copy: android.content.Intent? = null
                waitUntil { shadowOf(app).nextStartedService?.takeIf { it.component?.className == CopyService::class.java.name }?.also { copy = it } != null }
                Robolectric.buildService(CopyService::class.java, copy).create().startCommand(0, 1)
            }
            // Three entries are expected: the old note.txt, note_copy.txt and free.txt. The folder
            // must also be back on top.
            waitUntil { dst.list()!!.size == 3 && FromHome.top(main) === folder }
            assertEquals(mapOf("note.txt" to "old", "note_copy.txt" to "new", "free.txt" to "free"), dst.listFiles()!!.associate { it.name to it.readText() })
        }
    }

    /** Compress to a name that exists asks first: keep both writes pack_copy.zip, replace writes over pack.zip. */
    @Test
    fun compressOverAnExistingArchiveAsksKeepBothOrReplace() {
        val dir = File(storage, "Pack").apply { mkdirs() }
        File(dir, "a.txt").writeText("aaa")
        // The existing pack.zip holds one entry, old.txt, with a single byte, so it can be told
        // apart from the new archive.
        java.util.zip.ZipOutputStream(File(dir, "pack.zip").outputStream()).use { it.putNextEntry(java.util.zip.ZipEntry("old.txt")); it.write(1) }
        val main = FromHome.start()
        val folder = openFolder(main, "Pack")
        // Any failure to open or read the archive, including a missing or half-written file,
        // yields an empty list. This lets waitUntil keep polling.
        fun entries(zip: String) = try { ZipFile(File(dir, zip)).use { z -> z.entries().toList().map { it.name } } } catch (e: Exception) { emptyList() }
        // Keep both runs first and must leave pack.zip alone. Replace then runs against that same
        // pack.zip and must overwrite it.
        for ((choice, zip) in listOf(R.string.txt_keep_both to "pack_copy.zip", R.string.txt_replace to "pack.zip")) {
            tick(folder, "a.txt")
            more(main, folder, R.string.compress)
            pickTarget(main, "Pack")
            val name = main.supportFragmentManager.fragments.filterIsInstance<CreateZipDialog>().single().mBinding!!
            name.tilName.editText!!.setText("pack")
            FromHome.click(name.btnRename)
            waitUntil { main.supportFragmentManager.fragments.any { it is DialogFactory.ConflictDialog } }
            val dialog = main.supportFragmentManager.fragments.first { it is DialogFactory.ConflictDialog } as DialogFactory.ConflictDialog
            FromHome.tap(dialog.dialog!!.window!!.decorView, app.getString(choice))
            // The awaited archive must hold exactly a.txt, the one ticked file.
            waitUntil { entries(zip) == listOf("a.txt") }
            FromHome.settle()
            // Only after keep both does the original archive still hold old.txt.
            if (zip == "pack_copy.zip") assertEquals(listOf("old.txt"), entries("pack.zip"))
        }
    }

    @Test
    fun selectAllCountsSortBySizeGridAndSearch() {
        // The folder holds Music, a.txt (1 byte) and b.txt (4 bytes), so size ordering is b.txt
        // before a.txt.
        val dir = File(storage, "Browse").apply { mkdirs() }
        File(dir, "Music").mkdirs()
        File(dir, "a.txt").writeText("a")
        File(dir, "b.txt").writeText("bbbb")
        val main = FromHome.start()
        val folder = openFolder(main, "Browse")
        val header = folder.headerView!!
        fun names() = folder.getFileAdapter()!!.listData.map { it.name }
        fun counter() = header.findViewById<TextView>(R.id.baseHeaderEditMode_headerTitle)!!.text.toString()

        // Select: a tick, then the header's select-all; the counter follows.
        tick(folder, "a.txt")
        // The counter text is built from the same format string, with the count passed as a
        // string.
        assertEquals(app.getString(R.string.txt_selected_format, "1"), counter())
        // In edit mode the test clicks rl_headerSort and expects every row to be ticked. Three
        // rows (Music, a.txt, b.txt) give "3".
        header.findViewById<View>(R.id.rl_headerSort)!!.performClick()
        FromHome.settle()
        assertEquals(app.getString(R.string.txt_selected_format, "3"), counter())
        assertTrue(folder.getFileAdapter()!!.listData.all { it.isChecked })
        // The header back control leaves selection mode before the menu is opened.
        header.findViewById<View>(R.id.baseHeaderEditMode_headerBack)!!.performClick()
        FromHome.settle()

        // Sort: the menu's "sort by", size in the dialog (largest first, the stored order).
        header.findViewById<View>(R.id.rl_headerOption)!!.performClick()
        // The header option menu is a popup window. Its ListView is found in the latest popup's
        // content, and its rows are matched by menu item id.
        val menu = FromHome.find(shadowOf(app).latestPopupWindow.contentView) { it is ListView } as ListView
        val sortBy = (0 until menu.count).first { (menu.getItemAtPosition(it) as MenuItem).itemId == R.id.headerOption_sortBy }
        menu.performItemClick(null, sortBy, 0)
        FromHome.settle()
        val sort = main.supportFragmentManager.fragments.filterIsInstance<SortDialog>().single().requireDialog().window!!.decorView
        FromHome.tap(sort, app.getString(R.string.sort_by_size))
        FromHome.tap(sort, app.getString(R.string.ok))
        // The folder comes first, then the files by size, largest first: b.txt (4 bytes) before
        // a.txt (1 byte).
        assertEquals(listOf("Music", "b.txt", "a.txt"), names())

        // List / grid.
        FromHome.click(folder.requireView().findViewById<View>(R.id.baseHeader_imChangeLayoutList)!!)
        assertTrue(folder.mBinding!!.recyclerView.layoutManager is GridLayoutManager)

        // Search in the list.
        header.findViewById<View>(R.id.rl_headerSearch)!!.performClick()
        FromHome.settle()
        // The query callback is invoked directly with "b.t". Only b.txt contains that text.
        header.onQueryTextChange!!.invoke("b.t")
        FromHome.settle()
        assertEquals(listOf("b.txt"), names())
    }

    @Test
    fun deleteFromTheSelectionBarMovesTheFileToTheRecycleBin() {
        val dir = File(storage, "Old").apply { mkdirs() }
        File(dir, "old.txt").writeText("bin me")
        val main = FromHome.start()
        val folder = openFolder(main, "Old")
        tick(folder, "old.txt")
        // The delete button is on the selection bar shown while old.txt is ticked.
        folder.requireView().findViewById<View>(R.id.selectModeView_deleteContainer)!!.performClick()
        FromHome.settle()
        val confirm = main.supportFragmentManager.fragments.filterIsInstance<ConfirmDeleteDialog>().single()
        // The test clicks the dialog's cancelButton and then expects the file to leave the folder.
        confirm.mBinding!!.cancelButton.performClick()
        waitUntil { !File(dir, "old.txt").exists() }
        // The deleted file must turn up, with its text, somewhere under the app's
        // ".exRecycleBinFolder" external files folder.
        val bin = app.getExternalFilesDir(".exRecycleBinFolder")!!
        assertEquals(listOf("bin me"), bin.walk().filter { it.name == "old.txt" }.map { it.readText() }.toList())
    }

    @Test
    fun createFolderCompressTheTickedFilesAndExtractArchivesByTappingThem() {
        val dir = File(storage, "Pack").apply { mkdirs() }
        File(dir, "a.txt").writeText("aaa")
        File(dir, "b.txt").writeText("bb")
        // c.txt.bz2 is a bzip2 stream of "ccc". It has no archive entries, so extracting it
        // exercises the single-stream case.
        BZip2CompressorOutputStream(File(dir, "c.txt.bz2").outputStream()).use { it.write("ccc".toByteArray()) }
        val main = FromHome.start()
        val folder = openFolder(main, "Pack")
        fun names() = folder.getFileAdapter()!!.listData.map { it.name }

        // Create folder: the header menu's entry, a name in the dialog.
        folder.headerView!!.findViewById<View>(R.id.rl_headerOption)!!.performClick()
        val options = FromHome.find(shadowOf(app).latestPopupWindow.contentView) { it is ListView } as ListView
        // The create-folder row is picked by its menu item id, not by its position.
        options.performItemClick(null, (0 until options.count).first { (options.getItemAtPosition(it) as MenuItem).itemId == R.id.headerOption_createFolder }, 0)
        FromHome.settle()
        val create = main.supportFragmentManager.fragments.filterIsInstance<CreateFolderDialog>().single().mBinding!!
        // A name with a slash in it is refused.
        create.editLayout.editText!!.setText("Ma/de")
        assertFalse(create.renameButton.isEnabled)
        create.editLayout.editText!!.setText("Made")
        create.renameButton.performClick()
        FromHome.settle()
        assertTrue(File(dir, "Made").isDirectory)
        assertTrue("Made" in names())

        // Compress: two ticked files, the more menu's compress, the target folder, a name.
        tick(folder, "a.txt")
        tick(folder, "b.txt")
        more(main, folder, R.string.compress)
        pickTarget(main, "Pack")
        val zip = main.supportFragmentManager.fragments.filterIsInstance<CreateZipDialog>().single().mBinding!!
        // A slash in the zip name disables the create button, just as it does for folders.
        zip.tilName.editText!!.setText("my/pack")
        assertFalse(zip.btnRename.isEnabled)
        zip.tilName.editText!!.setText("pack")
        zip.btnRename.performClick()
        waitUntil { File(dir, "pack.zip").exists() && FromHome.top(main) === folder }
        // The archive must hold exactly the two ticked files; extra or missing entries fail the
        // test.
        ZipFile(File(dir, "pack.zip")).use { z -> assertEquals(setOf("a.txt", "b.txt"), z.entries().toList().map { it.name }.toSet()) }

        // Extract: a tap on the archive, the dialog's extract, the target folder.
        for (archive in listOf("pack.zip", "c.txt.bz2")) {
            // Tapping an archive row opens an AlertDialog, and its positive button starts the
            // extract. The target is then picked as Pack/Made.
            FromHome.tap(folder.requireView(), archive)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            FromHome.settle()
            pickTarget(main, "Pack", "Made")
            waitUntil { FromHome.top(main) === folder }
        }
        // The zip's files land in a folder named after the archive without ".zip".
        assertEquals("aaa", File(dir, "Made/pack/a.txt").readText())
        // Each archive lands in a folder of its name.
        assertEquals(listOf("c.txt"), File(dir, "Made/c.txt").list()!!.toList())
        assertEquals("ccc", File(dir, "Made/c.txt/c.txt").readText())
    }

    @Test
    fun shareThePropertiesAndFavouriteTheTickedFileFromTheMoreMenu() {
        val dir = File(storage, "Docs").apply { mkdirs() }
        // "%PDF" is 4 bytes, which is why the properties dialog must show "4 B (4 bytes)".
        File(dir, "a.pdf").writeText("%PDF")
        val main = FromHome.start()
        val folder = openFolder(main, "Docs")

        // Share: the send intent carries a content URI the receiver can read.
        tick(folder, "a.pdf")
        more(main, folder, R.string.share)
        // The share is read as the next activity the main activity started. It must be a send
        // intent with the PDF type.
        val send = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Opening the EXTRA_STREAM URI through the content resolver must give back the file's own
        // text.
        assertEquals("%PDF", app.contentResolver.openInputStream(uri)!!.reader().readText())

        // Properties (the file stays ticked after a share): the dialog shows name, size and path.
        more(main, folder, R.string.properties)
        val about = main.supportFragmentManager.fragments.filterIsInstance<AboutFileDialog>().single()
        val shown = FromHome.texts(about.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("a.pdf", "4 B (4 bytes)", File(dir, "a.pdf").path)))
        about.dismiss()
        FromHome.settle()

        // Favourite (still ticked): added from the menu, listed on the home's favourites screen, removed from the menu.
        more(main, folder, R.string.add_to_bookmarks)
        fun favourites(): List<String> {
            // The test presses back twice to reach home, then taps the favourites entry. Only rows
            // ending in ".pdf" are kept, so other texts on the screen do not count.
            repeat(2) { FromHome.top(main).requireView().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); FromHome.settle() }
            FromHome.tap(FromHome.top(main).requireView(), app.getString(R.string.txt_favorite))
            val list = FromHome.top(main) as FavoriteFragment
            return FromHome.texts(list.requireView()).filter { it.endsWith(".pdf") }
        }
        assertEquals(listOf("a.pdf"), favourites())
        // One back press leaves the favourites screen so the folder can be opened again from the
        // storage label.
        FromHome.top(main).requireView().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        FromHome.settle()
        val again = openFolder(main, "Docs")
        tick(again, "a.pdf")
        more(main, again, R.string.text_remove_favorite)
        // After removal from the menu, the favourites screen must list no PDF at all.
        assertEquals(emptyList<String>(), favourites())
    }
}
