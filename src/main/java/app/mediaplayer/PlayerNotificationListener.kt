package app.mediaplayer

import com.example.savefromNew.player.MediaPlayerPresenter
import n8.f_2

/**
 * Forwards notification dismissals to the view state.
 */
class PlayerNotificationListener(private val presenter: MediaPlayerPresenter) : f_2.f_3 {
    override fun b(notificationId: Int, dismissedByUser: Boolean) {
        // Only react to the player's own notification being dismissed
        if (notificationId == 20220121 && dismissedByUser)
            presenter.viewState.onNotificationDismissed()
    }
}
