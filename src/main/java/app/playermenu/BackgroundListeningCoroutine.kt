/*
 * Suspends until the presenter's preferences DataStore has saved the background-listening flag,
 * which updateBackgroundListeningCoroutine sets inside one atomic edit.
 */
package app.playermenu

import androidx.datastore.preferences.core.edit
import com.example.savefromNew.player.menu.PlayerMenuPresenter

suspend fun backgroundListeningCoroutine(presenter: PlayerMenuPresenter, enabled: Boolean) {
    presenter.dataStore.dataStore.edit { updateBackgroundListeningCoroutine(it, enabled) }
}
