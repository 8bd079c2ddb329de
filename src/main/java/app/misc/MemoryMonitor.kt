/*
 * Samples device memory on the IO dispatcher and reports it to listeners on the main thread.
 * sampleMemory sleeps, reads the total from /proc/meminfo, asks ActivityManager for available
 * memory, stores both values in the fields and returns them as a pair.
 */
package app.misc

import android.app.ActivityManager
import android.content.Context
import com.welnoren.file.explorer.manager.MyApp
import java.io.IOException
import java.io.RandomAccessFile
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemoryMonitor {


    companion object {
        private var instance: MemoryMonitor? = null

        /**
         * Synchronized, so concurrent first calls share one lazily created instance.
         */
        @Synchronized
        fun getInstance(): MemoryMonitor {
            if (instance == null) {
                instance = MemoryMonitor()
            }
            return instance!!
        }
    }


    private var totalMemory: Long = 0
    private var availableMemory: Long = 0

    /**
     * After every sample, each listener receives the (total, total minus available) pair on
     * Dispatchers.Main.
     */
    private var listeners = ArrayList<(Pair<Long, Long>) -> Unit>()

    private fun queryAvailableMemory(context: Context): Long {
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.availMem
    }

    private fun readMemInfoTotal(): Long {
        val df = DecimalFormat("#.##")
        var reader: RandomAccessFile? = null
        try {
            reader = RandomAccessFile("/proc/meminfo", "r")
            val line: String = reader.readLine()
            // Keeps the last run of digits on the first line, which is MemTotal in kB, then
            // multiplies it by 1024 to get bytes.
            val m = Pattern.compile("(\\d+)").matcher(line)
            var value = ""
            while (m.find()) {
                value = m.group(1)!!
            }
            val v = value.toInt()
            return v.toLong() * 1024
        } catch (ex: IOException) {
            ex.printStackTrace()
        } finally {
            reader?.close()
        }
        // An IOException leaves 0 as the total.
        return 0
    }

    suspend fun sampleMemory(delayMs: Long): Pair<Long, Long> {
        return withContext(Dispatchers.IO) {
            // Thread.sleep blocks an IO worker thread for the whole delay instead of suspending.
            Thread.sleep(delayMs)
            totalMemory = readMemInfoTotal()
            val avail = queryAvailableMemory(MyApp.getAppContext())
            // Holds total minus available, the memory in use: with a 4 GiB total and 1.5 GiB
            // available it holds 2.5 GiB.
            availableMemory = totalMemory - avail
            val percent = (availableMemory.toDouble() / totalMemory * 100).toInt()
            val progressStatus = if (percent > 100) percent % 100 else percent

            val p = Pair(totalMemory, availableMemory)

            withContext(Dispatchers.Main) {
                for (item in listeners) {
                    item(p)
                }
            }

            p
        }
    }
}
