package com.welnoren.file.explorer.manager.feature.detail

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    fun dump(v: View, d: String = "") {
        if (!v.isShown) return
        val id = try { if (v.id > 0) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "?" }
        val extra = if (v is androidx.recyclerview.widget.RecyclerView) " items=" + v.adapter?.itemCount + " lm=" + v.layoutManager else ""
        println(d + "[" + v.width + "x" + v.height + "]" + extra + v.javaClass.simpleName + " #" + id + (if (v is android.widget.TextView) " '" + v.text + "'" else "") + (if (v.isClickable) " C" else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$d  ")
    }

    @Test
    fun probe() {
        val app = RuntimeEnvironment.getApplication()
        FakeMediaStore.install(app)
        val s = Environment.getExternalStorageDirectory()
        println("STORAGE " + s)
        File(s, "Download").mkdirs(); File(s, "Download/a.txt").writeText("x")
        File(s, "Pictures").mkdirs(); File(s, "Pictures/p1.png").writeBytes(ByteArray(10)); File(s, "Pictures/p2.png").writeBytes(ByteArray(10))
        val main = FromHome.start()
        println("TOP " + FromHome.top(main))
        dump(main.window.decorView)
        FromHome.tap(main.window.decorView, app.getString(com.exfile.explorer.filemanager.fileexplorer.R.string.storage_internal))
        println("TOP " + FromHome.top(main))
        dump(FromHome.top(main).requireView())
    }
}
