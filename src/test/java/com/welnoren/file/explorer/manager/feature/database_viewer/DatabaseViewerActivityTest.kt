/*
 * Opens the database viewer on a small SQLite file and checks that choosing a table renders its
 * rows as HTML in the web view. The table list fills in asynchronously, so the test polls until
 * the list has an adapter before it clicks.
 */
package com.welnoren.file.explorer.manager.feature.database_viewer

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.webkit.WebView
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatabaseViewerActivityTest {

    @Test
    fun listsTheTablesAndShowsTheRowsOfOne() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "shop.db")
        // `use` closes the database before the viewer opens it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE fruit (name TEXT, qty INTEGER)")
            db.execSQL("INSERT INTO fruit VALUES (?, ?)", arrayOf<Any>("apple", 3))
            db.execSQL("INSERT INTO fruit VALUES (?, ?)", arrayOf<Any>("pear", 5))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), DatabaseViewerActivity::class.java)
            .putExtra("path", file.path)
        val activity = Robolectric.buildActivity(DatabaseViewerActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 20_000
        // This polls for up to 20 s, idling the main looper, until the table list gets its
        // adapter.
        while (activity.tableList.adapter == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val position = activity.tableNames.indexOf("fruit")
        assertTrue(position >= 0)
        // The click is made at the table's own index in `tableNames`, with a null view.
        activity.tableList.performItemClick(null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
        // The page is read from the last `loadDataWithBaseURL` call on the web view. Each row
        // appears as adjacent `<td>` cells in column order.
        val html = shadowOf(activity.findViewById<WebView>(R.id.webView1)!!).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("<td>apple</td><td>3</td>"))
        assertTrue(html.contains("<td>pear</td><td>5</td>"))
    }
}
