/*
 * Moves each selected path into the folder on top of the path history and shows an error for each
 * failed rename without stopping. It emits once after all paths are tried.
 */
package app.files.moveto

import com.example.savefromNew.files.allfiles.moveto.FileMoveToPresenter
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.moveFiles(
    presenter: FileMoveToPresenter,
    pathHistory: ArrayDeque<String>,
    folder: Ref.ObjectRef<File>
) {
    presenter.selectedPaths.map { path ->
        val from = File(path)
        // With an empty history, folder keeps its earlier value and every file targets it.
        if (pathHistory.isNotEmpty()) {
            folder.element = File(pathHistory.last(), from.name)
        }
        try {
            if (!from.renameTo(folder.element)) throw IOException()
        } catch (e: IOException) {
            presenter.viewState.showError()
        }
    }
    emit(Unit)
}
