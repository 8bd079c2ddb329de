/*
 * Shows one database table as a web page. onCreateView inflates the layout and keeps its binding,
 * and onDestroyView drops it again. onViewCreated reads the table name, sets the toolbar title and
 * calls tableHtml, which runs the query on the calling thread and turns the result into one HTML
 * string. That string, or an escaped error paragraph, goes into the WebView in a single load.
 */
package app.misc

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welnoren.file.explorer.manager.databinding.FragmentDbViewerBinding
import com.welnoren.file.explorer.manager.feature.database_viewer.DatabaseViewerActivity

/**
 * Shows the rows of the table named by the "table" argument, read from the hosting
 * DatabaseViewerActivity's open database, as an HTML table in the WebView.
 */
class DatabaseTableFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; at any other time it is null.
     */
    private var binding: FragmentDbViewerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDbViewerBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing or the host is another activity, nothing is loaded and the
        // page stays blank.
        val table = arguments?.getString("table") ?: return
        val activity = activity as? DatabaseViewerActivity ?: return
        activity.toolbar?.title = table
        val binding = binding ?: return
        binding.loadingText.visibility = View.VISIBLE
        // Any exception from the query or from building the page becomes the page itself. Its
        // message is HTML-escaped so that it shows as plain text.
        val html = try {
            tableHtml(activity, table)
        } catch (e: Exception) {
            "<p>" + TextUtils.htmlEncode(e.message ?: e.toString()) + "</p>"
        }
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        binding.loadingText.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the view's binding is not kept past this point.
        binding = null
    }

    private fun tableHtml(activity: DatabaseViewerActivity, table: String): String {
        // Quotes the name as an SQL identifier and doubles any inner double quotes, so a"b becomes
        // "a""b" and cannot end the identifier early.
        val quoted = "\"" + table.replace("\"", "\"\"") + "\""
        val html = StringBuilder("<html><body><table border=\"1\" cellspacing=\"0\" cellpadding=\"4\">")
        // use closes the cursor even when building the HTML throws.
        activity.database.rawQuery("SELECT * FROM $quoted", null).use { cursor ->
            html.append("<tr>")
            cursor.columnNames.forEach { html.append("<th>").append(TextUtils.htmlEncode(it)).append("</th>") }
            html.append("</tr>")
            while (cursor.moveToNext()) {
                html.append("<tr>")
                for (i in 0 until cursor.columnCount) {
                    // A blob shows only its size, so 16 bytes become "[BLOB 16 bytes]". An SQL
                    // NULL, for which getString gives null, shows as NULL.
                    val value = if (cursor.getType(i) == android.database.Cursor.FIELD_TYPE_BLOB) {
                        "[BLOB ${cursor.getBlob(i).size} bytes]"
                    } else cursor.getString(i) ?: "NULL"
                    // Each cell is escaped, so characters such as < and & in the data show
                    // literally.
                    html.append("<td>").append(TextUtils.htmlEncode(value)).append("</td>")
                }
                html.append("</tr>")
            }
        }
        return html.append("</table></body></html>").toString()
    }
}
