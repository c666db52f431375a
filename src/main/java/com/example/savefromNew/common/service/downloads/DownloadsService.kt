package com.example.savefromNew.common.service.downloads

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import app.download.DownloadNotifier
import app.download.addDownloadsCoroutine
import com.example.savefromNew.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Queues the downloads it is started with (extra_command = command_add, extra_download = the
 * DownloadDto list) as PENDING rows, shows the running download's notification from the gateway's
 * status reports, and stops once no row is waiting, preparing, running or converting.
 */
class DownloadsService : Service() {

    private val manager: DownloadsManager by inject()

    /**
     * MainScope runs on the main thread, so stopSelf, the idle wait and ServiceStopper all run
     * there.
     */
    private val scope = MainScope()

    private val notifier by lazy { Notifier(get()) }

    internal fun getNotifier() = notifier

    override fun onCreate() {
        super.onCreate()
        // Cleared in onDestroy so the gateway stops calling into a destroyed service.
        manager.gateway.statusListener = { action -> notifier.show(action) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only command_add starts work. Any other intent is accepted and ignored.
        if (intent?.getStringExtra(EXTRA_COMMAND) == COMMAND_ADD) {
            // A missing extra becomes an empty list, and the idle wait still starts.
            val items = intent.getParcelableArrayListExtra<DownloadsManager.DownloadDto>(EXTRA_DOWNLOAD)
            // Once the rows are stored, the service waits for the queue to go idle.
            addDownloadsCoroutine(items.orEmpty(), manager)
                .flatMapLatest { manager.database.dao().observeDownloads() }
                .filter { entities -> entities.none { it.status in BUSY_STATES } }
                .take(1)
                .onEach { stopSelf() }
                .launchIn(scope)
        }
        // If the process is killed, the service is not recreated and the intent is not
        // redelivered.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        manager.gateway.statusListener = null
        // Cancelling the scope also ends any idle wait or ServiceStopper still running.
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? = null

    /** Posts the download notifications through the notification helper. */
    internal inner class Notifier(val notificationHelper: DownloadNotifier) {

        fun show(action: DownloadsManager.DownloadAction) {
            when (action) {
                is DownloadsManager.DownloadAction.Start ->
                    startForeground(PROGRESS_ID, progress(action.url.orEmpty(), 0))
                is DownloadsManager.DownloadAction.Progress ->
                    notificationHelper.notificationManager.notify(PROGRESS_ID, progress(action.name, action.progress))
                is DownloadsManager.DownloadAction.Remove -> {
                    // The file is done: the progress notification goes and a finished one stays.
                    stopForeground(true)
                    val title = action.id.orEmpty()
                    // The title's hashCode is the notification id, so each file name gets its own
                    // finished notification and a repeated name replaces the earlier one.
                    notificationHelper.notificationManager.notify(title.hashCode(), finished(title))
                }
                // Paused or removed: the ongoing notification goes and the service leaves the
                // foreground.
                DownloadsManager.DownloadAction.Stop -> scope.launch { ServiceStopper(this@DownloadsService)() }
            }
        }

        /**
         * Max is 100, so progress is a percentage. 0 shows an indeterminate bar, as Start always
         * does.
         */
        private fun progress(title: String, progress: Int): Notification =
            NotificationCompat.Builder(this@DownloadsService, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentIntent(notificationHelper.contentIntent)
                .setProgress(100, progress, progress == 0)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .build()

        private fun finished(title: String): Notification {
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(title.substringAfterLast('.', "").lowercase()) ?: "*/*"
            return NotificationCompat.Builder(this@DownloadsService, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(getString(R.string.downloads_notification_finished))
                .setContentIntent(notificationHelper.contentIntent)
                .addAction(0, getString(R.string.downloads_notification_open),
                    notificationHelper.createOpenFileIntent(mimeType, title))
                .setAutoCancel(true)
                .build()
        }
    }

    companion object {
        const val EXTRA_COMMAND = "extra_command"
        const val EXTRA_DOWNLOAD = "extra_download"
        const val COMMAND_ADD = "command_add"

        private const val CHANNEL_ID = "channel_id"
        private const val PROGRESS_ID = 1

        /**
         * Any state outside this set counts as idle, and the service stops.
         */
        private val BUSY_STATES = setOf(
            DownloadsManager.DownloadState.PENDING,
            DownloadsManager.DownloadState.PREPARING,
            DownloadsManager.DownloadState.RUNNING,
            DownloadsManager.DownloadState.CONVERTING
        )
    }
}
