/*
 * Writes the background-listening flag into a preferences editor under the shared datastore key.
 */
package app.playermenu

import androidx.datastore.preferences.core.MutablePreferences

fun updateBackgroundListeningCoroutine(editor: MutablePreferences, backgroundListening: Boolean) {
    editor[BackgroundListeningDatastore.BACKGROUND_LISTENING_KEY] = backgroundListening
}
