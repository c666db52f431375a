package app.mediaplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.example.savefromNew.player.MediaPlayerPresenter

/**
 * Releases the player when a broadcast carries the clear flag set to true.
 */
class NotificationClearReceiver(private val presenter: MediaPlayerPresenter) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or an absent or false extra does nothing.
        if (intent?.getBooleanExtra("extra_notification_clear", false) != true) return
        val player = presenter.exoPlayer
        // The app-wide player is stopped, not released (it is reused), before the notification
        // manager is handed null.
        player.stop()
        val manager = presenter.mediaNotification
        manager?.setPlayer(null)
    }

    override fun peekService(myContext: Context?, service: Intent?): IBinder =
        super.peekService(myContext, service)
}
