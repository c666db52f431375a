/*
 * Sets up notifications for downloads. On Android 8 and later it creates a low-importance channel.
 * It also builds a PendingIntent that reopens MainActivity with a downloads extra, and per-file
 * intents that open a saved file in another app.
 */
package app.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationManagerCompat
import app.files.getUriForFile
import com.example.savefromNew.main.MainActivity
import java.io.File

internal class DownloadNotifier(private val context: Context) {

    val notificationManager = NotificationManagerCompat.from(context)

    val contentIntent: PendingIntent

    init {
        // Puts extra_open_downloads as true, and CLEAR_TOP with CLEAR_TASK applies to how the
        // activity is brought up on a tap.
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("extra_open_downloads", true)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // FLAG_IMMUTABLE exists only from API 23; UPDATE_CURRENT replaces the extras of an
        // existing PendingIntent that uses request code 1.
        contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // Notification channels exist only from API 26, and a notification on newer systems needs
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "channel_id",
                "System notification",
                NotificationManager.IMPORTANCE_LOW
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Resolves the title inside the DownloadHelper folder that DownloadGateway writes to, so the
     * title must be the saved name including its token prefix. getUriForFile turns it into a
     * content URI, and the read grant lets the viewing app open it.
     */
    fun createOpenFileIntent(mimeType: String, title: String): PendingIntent {
        val path = File(Environment.getExternalStorageDirectory().toString() + "/DownloadHelper/" + title)
        val contentUri = getUriForFile(path, context)
        return Intent(Intent.ACTION_VIEW, contentUri).let {
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            it.setDataAndType(contentUri, mimeType)
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}
