/*
 * Pushes the file's name into the view's row at the given position.
 */
package app.audio.callbacks

import app.files.FileItem
import com.example.savefromNew.files.audio.AudioPresenter

fun AudioPresenter.openAudioViewCoroutine(position: Int, file: FileItem) {
    viewState.updateFileName(position, file.name)
}
