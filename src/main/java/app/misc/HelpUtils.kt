package app.misc

import android.widget.Toast
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.MyApp

/** Shows how the text editor is used. */
object HelpUtils {
    @JvmStatic
    fun showHelp() {
        val context = MyApp.getAppContext()
        Toast.makeText(context, R.string.text_editor_help, Toast.LENGTH_LONG).show()
    }
}
