/*
 * Finishes a delete by handing the file list and request key back, stopping the loading state and
 * closing the view, then logs a "files_delete" event whose file_format is the extension list in
 * List.toString form, such as "[mp4, jpg]".
 */
package app.filedelete

import app.util.fileExtension
import com.example.savefromNew.files.delete.DeleteFilePresenter

fun deleteAnalyticsCoroutine(presenter: DeleteFilePresenter) {
    presenter.viewState.sendResult(presenter.fileList, presenter.requestKey)
    presenter.viewState.setLoading(false)
    presenter.viewState.close()
    presenter.analyticsManager.logEvent(
        "files_delete",
        mapOf(
            Pair(
                "file_format",
                presenter.fileList.map { it.fileExtension() }
                    .toString(),
            ),
        ),
    )
}
