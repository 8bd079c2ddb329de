/*
 * Runs the text editor activity under Robolectric and works it the way a user would. open starts
 * the activity with an intent naming a file, then pumps the main looper until the loading
 * container is hidden. menu taps the header's option button and clicks a row in the popup list.
 * The tests edit and save a file, search, replace and jump to a line, and check that dialogs
 * opened from that menu still act after the activity is recreated. Nothing on the main thread runs
 * unless a helper idles the looper.
 */
package com.welnoren.file.explorer.manager.feature.text_edit.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.misc.EditorSettings
import app.misc.EncodingDialogs
import app.misc.FontSizeDialogs
import app.misc.FontSizeType
import app.misc.TextEditorSettingsDialog
import com.welnoren.file.explorer.manager.FromHome
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class NewTextEditorActivityTest {

    /**
     * Checks the condition every 20 ms for at most 20 s and returns either way, without failing. A
     * timeout therefore shows up only in the caller's next assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Idling runs the main-thread work that has been posted, such as a finished background
            // load or save. A condition that waits on such a callback would never turn true
            // without it.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(file: File): ActivityController<NewTextEditorActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewTextEditorActivity::class.java)
            .setAction("ACTION_TEXT_EDITOR_FROM_APP").putExtra("TEXT_EDITOR_FROM_APP_PATH", file.path)
        // setup() runs create, start and resume, but the file's text arrives later, so open waits
        // until the loading view is gone.
        val controller = Robolectric.buildActivity(NewTextEditorActivity::class.java, intent).setup()
        waitFor { controller.get().binding.actEditorLoadingContainer.visibility == View.GONE }
        return controller
    }

    /** Taps the header's menu button, then the item at the position in the popup it shows. */
    private fun menu(activity: NewTextEditorActivity, position: Int) {
        // The header ignores a click within 400 ms of the last one, the first included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.actEditorHeaderView.binding!!.rlHeaderOption.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup is its own window, not part of the activity's view tree, so its root is
        // fetched by reflection from WindowManagerGlobal. The last root name is taken as the popup
        // that was just shown.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
        val root = global.javaClass.getMethod("getRootView", String::class.java).invoke(global, names.last()) as View
        // The !! fails the test at once if the popup has no ListView.
        val list = listViewIn(root)!!
        // A null view still passes position and id to the item listener. The tests use row 0 to
        // save, row 3 for go-to-line and row 5 for settings.
        list.performItemClick(null, position, position.toLong())
    }

    /**
     * Searches depth-first in child order and returns the first ListView found, or null.
     */
    private fun listViewIn(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun editsAFileAndSavesIt() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "todo.txt").apply { writeText("milk\neggs\n") }
        val activity = open(file).get()
        val editor = activity.binding.actEditorEditor
        assertEquals("milk\neggs\n", editor.text.toString())

        // The cursor moves to offset 10, the end of "milk\neggs\n", so the insert adds a third
        // line.
        editor.setSelection(editor.length())
        editor.text!!.insert(editor.selectionStart, "bread\n")
        menu(activity, 0) // Save
        // Saving does not finish synchronously, so the test waits for the file's contents to
        // change.
        waitFor { file.readText() != "milk\neggs\n" }
        assertEquals("milk\neggs\nbread\n", file.readText())
    }

    @Test
    fun findsReplacesAndGoesToALine() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "notes.txt").apply { writeText("one\ntwo\nthree two\n") }
        val controller = open(file)
        val activity = controller.get()
        val editor = activity.binding.actEditorEditor

        // A case-insensitive "TWO" matches at offset 4 (after "one\n") and at offset 14 (the 8
        // characters of "one\ntwo\n" plus 6 for "three "). The first match is selected.
        activity.startSearch("TWO", "2", matchCase = false, regex = false)
        assertEquals(4, editor.selectionStart)
        activity.binding.actEditorImPreviousItem.performClick() // from the first match back to the last
        assertEquals(14, editor.selectionStart)
        // Replace-all rewrites both matches to "2".
        activity.binding.actEditorImReplaceAll.performClick()
        assertEquals("one\n2\nthree 2\n", editor.text.toString())

        activity.handleFontSizeAction(FontSizeType.GoToLine, 3)
        assertEquals(3, editor.cursorLine)

        // The screen turns while the menu's go-to-line picker is open: its confirm still moves the cursor.
        menu(activity, 3)
        // recreate() throws away the activity and builds a new one. The go-to-line picker survives
        // as a fragment that the new activity's fragment manager restores.
        val turned = controller.recreate().get()
        waitFor { turned.binding.actEditorLoadingContainer.visibility == View.GONE }
        // single() fails if zero or more than one picker was restored.
        val picker = turned.supportFragmentManager.fragments.filterIsInstance<FontSizeDialogs>().single()
        picker.mBinding!!.input.value = 2
        FromHome.click(picker.mBinding!!.confirmButton)
        assertEquals(2, turned.binding.actEditorEditor.cursorLine)

        // So does the encoding that the settings' list takes.
        menu(turned, 5)
        FromHome.settle()
        FromHome.click(turned.supportFragmentManager.fragments.filterIsInstance<TextEditorSettingsDialog>().single().mBinding!!.encodingButton)
        // The activity is recreated again while the encoding list is open. The list's sixth row
        // (position 5) is the one the assertion expects to set ISO-8859-1.
        val list = controller.recreate().get().supportFragmentManager.fragments.filterIsInstance<EncodingDialogs>().single().mBinding!!
        list.listEncodings.performItemClick(null, 5, 5)
        FromHome.click(list.btnConfirm)
        assertEquals("ISO-8859-1", EditorSettings.encoding)
    }
}
