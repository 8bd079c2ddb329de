package app.misc

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.TaskInfoDto
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import java.util.concurrent.TimeUnit

/**
 * Reads today's app usage (UsageStatsManager, needs usage access): scan() lists the user apps
 * used today with their foreground time, count() gives the total foreground time.
 * Each scanned package name goes to the listener.
 */
class ElapsedCounter(private val listener: Listener?) {

    interface Listener {
        fun onScanned(data: String?)
    }

    private fun usage(context: Context): Map<String, Long> {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
            ?: return emptyMap()
        val end = System.currentTimeMillis()
        val stats = manager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY, end - TimeUnit.DAYS.toMillis(1), end
        ) ?: return emptyMap()
        // The window also reaches yesterday's bucket, and a bucket's time is the whole day's: only
        // the newest bucket, today's, is counted.
        val today = stats.maxOfOrNull { it.firstTimeStamp } ?: return emptyMap()
        val result = HashMap<String, Long>()
        for (stat in stats) {
            if (stat.firstTimeStamp != today || stat.totalTimeInForeground <= 0) continue
            result[stat.packageName] = (result[stat.packageName] ?: 0L) + stat.totalTimeInForeground
        }
        return result
    }

    fun scan(context: Context): List<TaskInfoDto> {
        val pm = context.packageManager
        val list = ArrayList<TaskInfoDto>()
        for ((pkg, time) in usage(context)) {
            if (pkg == context.packageName) continue
            val info: ApplicationInfo = try {
                pm.getApplicationInfo(pkg, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                continue
            }
            if (!UtilsApp.isUserApp(info)) continue
            listener?.onScanned(pkg)
            list.add(TaskInfoDto(info.loadLabel(pm).toString(), info, format(time), true))
        }
        return list
    }

    fun count(): String = format(usage(MyApp.getAppContext()).values.sum())

    private fun format(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
    }
}
