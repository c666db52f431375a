/*
 * Turns FileItems into list rows and emits them with a layout flag. Rows are LinearFileItem when
 * presenter.sortMode is 0 and GridFileItem otherwise, and both get the same nine fields. The flag
 * is true only for mode 0. The emitted pair is what UpdateLayoutByTypeViewCoroutine hands to the
 * view.
 */
package app.files.moveto

import com.example.savefromNew.files.allfiles.moveto.FileMoveToPresenter
import app.files.FileItem
import app.files.adapter.GridFileItem
import app.files.adapter.LinearFileItem
import app.files.countFiles
import app.files.describeItem
import app.files.iconForExtension
import app.util.isVideoOrImage
import kotlinx.coroutines.flow.FlowCollector

suspend fun UpdateLayoutByTypeCoroutine(
    presenter: FileMoveToPresenter,
    flowCollector: FlowCollector<Pair<List<Any>, Boolean>>,
    fileItemList: List<FileItem>
) {
        val sortMode = presenter.sortMode

        // Both branches build their rows from the same fields, so any field added to one row type
        // needs the same change in the other.
        val list: List<Any> = when (sortMode) {
            0 -> fileItemList.map {
                LinearFileItem(
                    it.name,
                    it.date,
                    it.path,
                    it.extension,
                    it.size,
                    it.path.countFiles(),
                    describeItem(presenter.context, it),
                    it.extension.iconForExtension(),
                    it.extension.isVideoOrImage()
                )
            }
            else -> fileItemList.map {
                GridFileItem(
                    it.name,
                    it.date,
                    it.path,
                    it.extension,
                    it.size,
                    it.path.countFiles(),
                    describeItem(presenter.context, it),
                    it.extension.iconForExtension(),
                    it.extension.isVideoOrImage()
                )
            }
        }

        // For example, with sortMode 2 the list holds GridFileItems and the flag is false.
        flowCollector.emit(list to (sortMode == 0))
    }
