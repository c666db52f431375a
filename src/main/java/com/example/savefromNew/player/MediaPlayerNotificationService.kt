package com.example.savefromNew.player

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started by MediaPlayerPresenter while background listening is on, so the app keeps running
 * with its player notification once the screen is left. When the app's task is removed, it asks
 * the player (NotificationClearReceiver) to stop and clear the notification, then stops.
 */
class MediaPlayerNotificationService : Service() {

    /**
     * Only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * If the system kills the process, the service is not recreated until something starts it
     * again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        // setPackage keeps the broadcast inside this app, so only its own receiver gets the clear
        // request.
        sendBroadcast(
            Intent("media_player_notification_broadcast_action")
                .setPackage(packageName)
                .putExtra("extra_notification_clear", true)
        )
        stopSelf()
    }
}
