package app.misc

import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import java.util.concurrent.TimeUnit

object SizeFormatter {
    /**
     * The junk-file reminder period: the days stored by setTimeRemindJunkFile, in milliseconds
     * when inMillis is true, else in days.
     */
    fun getJunkRemindTime(inMillis: Boolean): Long {
        val days = CommonSharedPreferences.getInstance().getTimeRemindJunkFile().toLong()
        return if (inMillis) TimeUnit.DAYS.toMillis(days) else days
    }
}
