/*
 * Turns a user dismissing the player notification into a view-state callback. Cancellations with
 * another id, or ones the user did not trigger, are ignored.
 */
package app.mediaplayer

import com.example.savefromNew.player.MediaPlayerPresenter
import com.example.savefromNew.player.onNotificationDismissed
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class PlayerNotificationListener(private val presenter: MediaPlayerPresenter) : PlayerNotificationManager.NotificationListener {
    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // Only react to the player's own notification being dismissed
        if (notificationId == 20220121 && dismissedByUser)
            presenter.viewState.onNotificationDismissed()
    }
}
