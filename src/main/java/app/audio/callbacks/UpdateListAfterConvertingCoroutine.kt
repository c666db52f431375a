/*
 * Waits one second, then reloads the audio list with the arguments false and 0.
 */
package app.audio.callbacks

import com.example.savefromNew.files.audio.AudioPresenter
import kotlinx.coroutines.delay

suspend fun AudioPresenter.convertingCoroutine() {
    delay(1000L)
    loadAudios(false, 0)
}
