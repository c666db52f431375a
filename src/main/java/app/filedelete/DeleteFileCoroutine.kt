/*
 * Waits one second, calls deleteFile2 on the presenter for each path in list order, then emits a
 * single Unit to the collector.
 */
package app.filedelete

import com.example.savefromNew.files.delete.DeleteFilePresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.deleteFileCoroutine(presenter: DeleteFilePresenter) {
    delay(1000)
    presenter.fileList.forEach { path: String ->
        presenter.deleteFile2(path)
    }
    this@deleteFileCoroutine.emit(Unit)
}
