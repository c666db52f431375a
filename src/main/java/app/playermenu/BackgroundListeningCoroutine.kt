package app.playermenu

import app.preferences.edit
import com.example.savefromNew.player.menu.PlayerMenuPresenter

/**
 * Writes the enabled flag through the presenter's data store; no result reaches the caller.
 */
suspend fun backgroundListeningCoroutine(presenter: PlayerMenuPresenter, enabled: Boolean) {
    edit(presenter.dataStore.dataStore, UpdateBackgroundListeningCoroutine(enabled, null))
}
