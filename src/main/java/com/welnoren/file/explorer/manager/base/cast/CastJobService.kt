/*
 * Service that runs while media is cast through CastHelper. The first onCreate or onStartCommand
 * stores the static instance, creates the notification channel and goes foreground with a
 * notification naming the device and file, then removes that notification and channel a second
 * later. onStartCommand registers stopReceiver for the action named by CAST_NOTIFY_SERVICE.name,
 * which the notification's Stop action broadcasts; it stops playback and then the service.
 * updateNotification re-posts the notification, and onDestroy unregisters the receiver and clears
 * the instance.
 */
package com.welnoren.file.explorer.manager.base.cast

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.misc.CastHelper
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.base.model.NotificationConstant
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.ContextUtilsLanguage
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.exfile.explorer.filemanager.fileexplorer.R
import java.lang.ref.WeakReference

class CastJobService : Service() {
    /**
     * Set to the service itself before any use. startForegroundNotification and updateNotification
     * dereference it with !!, and the resulting exception is caught there.
     */
    var weakContext: WeakReference<Context>? = null

    companion object {
        /**
         * Static handle to the running service: set by the first onCreate or onStartCommand and
         * cleared in onDestroy, so getService returns null when no service is alive.
         */
        var instance: CastJobService? = null
        fun getService(): CastJobService? {
            return instance
        }

    }

    /**
     * Reached through the Stop action of the notification built in buildNotification.
     */
    val stopReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            CastHelper.instance.stopPlayback()
            stopSelf()
        }
    }
    val binder = ServiceBinder()

    /**
     * Has no members, so bound clients receive a handle but no methods to call.
     */
    inner class ServiceBinder : Binder()

    /**
     * Channels exist only from API 26. The channel id is the numeric notification id as a string,
     * matching the id used in buildNotification's builder.
     */
    fun createNotificationChannel2(context: Context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = NotificationChannel(NotificationConstant.CAST_NOTIFY_SERVICE.id.toString(), NotificationConstant.CAST_NOTIFY_SERVICE.name, NotificationManager.IMPORTANCE_DEFAULT)
                mNotificationManager.createNotificationChannel(channel)
            }
        } catch (e: Exception) {
        }
    }


    // Removes the cast notification and its channel one second after going to the foreground.
    fun postCancelNotification() {
        // The Handler runs on the main looper. The channel deletion is guarded for API 26+, while
        // cancel works on every version.
        Handler(mainLooper).postDelayed({
            try {
                val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mNotificationManager.deleteNotificationChannel(NotificationConstant.CAST_NOTIFY_SERVICE.id.toString())
                }
                mNotificationManager.cancel(NotificationConstant.CAST_NOTIFY_SERVICE.id)
            } catch (e: Exception) {
            }
        }, 1000)
    }


    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    fun buildNotification(context: Context): Notification {
        val intent = Intent(context, MainActivity::class.java)
        val resultIntent = UtilsApp.getActivityIntent(context, 2, intent)
        // The stop intent's action equals the name in stopReceiver's IntentFilter, which is how
        // tapping Stop reaches the receiver.
        val stopIntent = Intent(NotificationConstant.CAST_NOTIFY_SERVICE.name)
        stopIntent.action = NotificationConstant.CAST_NOTIFY_SERVICE.name
        val pendingStopIntent = UtilsApp.getBroadcastIntent(context, 0, stopIntent)
        val title = CastHelper.instance.getDeviceName()
        val casting: String = context.getString(R.string.txt_tv_casting)
        // The ellipsis is stripped from the casting text before the file name is appended; for
        // example, "Casting…" and "movie.mp4" become "Casting:movie.mp4".
        val message = casting.replace("…", "") + ":" + CastHelper.instance.getFileName()
        val builder = NotificationCompat.Builder(context, NotificationConstant.CAST_NOTIFY_SERVICE.id.toString())
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setSilent(true)
                .setSmallIcon(R.drawable.ic_file_ftp_blue)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(resultIntent)
                .addAction(com.ironsource.adqualitysdk.sdk.R.drawable.exo_icon_stop, getString(com.ironsource.adqualitysdk.sdk.R.string.cast_stop), pendingStopIntent)

        return builder.build()
    }

    fun startForegroundNotification() {
        try {
            // If a language is saved, the context is swapped for a locale-updated one, so the
            // notification text uses that language.
            var ref: WeakReference<Context> = weakContext!!
            val prefs: CommonSharedPreferences = CommonSharedPreferences.getInstance()
            val language = prefs.getLanguage()
            if (language != null) {
                val context = ref.get()
                if (context != null) {
                    ref = WeakReference(ContextUtilsLanguage.updateLocale(context, language))
                }
            }
            val context = ref.get()
            // The notification appears on going foreground, and postCancelNotification then
            // schedules its removal.
            startForeground(NotificationConstant.CAST_NOTIFY_SERVICE.id, context?.let { buildNotification(it) })
            postCancelNotification()
        } catch (ignored: Exception) {
        }

    }

    /**
     * Posting under the same id replaces the current notification. The strings come from
     * weakContext, whose language attachBaseContext already set.
     */
    fun updateNotification() {
        try {
            val context = weakContext!!.get()
            if (context != null) {
                val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                mNotificationManager?.notify(NotificationConstant.CAST_NOTIFY_SERVICE.id, buildNotification(context))
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * The instance check makes the channel and foreground setup run once, whichever of onCreate or
     * onStartCommand runs first.
     */
    override fun onCreate() {
        super.onCreate()
        if (weakContext == null) weakContext = WeakReference(this)
        if (instance == null) {
            instance = this
            weakContext!!.get()?.let { createNotificationChannel2(it) }
            startForegroundNotification()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (weakContext == null) weakContext = WeakReference(this)
        if (instance == null) {
            instance = this
            weakContext!!.get()?.let { createNotificationChannel2(it) }
            startForegroundNotification()
        }
        // Registered on each start command. START_STICKY asks the system to recreate the service
        // if it is killed.
        weakContext!!.get()?.registerReceiver(stopReceiver, IntentFilter(NotificationConstant.CAST_NOTIFY_SERVICE.name))
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, for example if onStartCommand never ran.
            unregisterReceiver(stopReceiver)
        } catch (ignored: java.lang.Exception) {

        }
        instance = null
    }

    /**
     * Same locale wrapping as BaseActivity, so the service's own strings follow the saved
     * language.
     */
    public override fun attachBaseContext(newBase: Context?) {
        val prefs: CommonSharedPreferences = CommonSharedPreferences.getInstance()
        val language = prefs.getLanguage()
        val context = if (language != null) {
            newBase?.let { ContextUtilsLanguage.updateLocale(it, language) }
        } else newBase
        super.attachBaseContext(context)
    }

}
