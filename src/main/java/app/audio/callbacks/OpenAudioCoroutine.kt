/*
 * Saves the presenter's current audios through its repository, then emits one Unit so the
 * collector learns the save finished.
 */
package app.audio.callbacks

import com.example.savefromNew.files.audio.AudioPresenter
import kotlinx.coroutines.flow.FlowCollector

suspend fun AudioPresenter.openAudioCoroutine(collector: FlowCollector<Unit>) {
    repository.save(audios)
    collector.emit(Unit)
}
