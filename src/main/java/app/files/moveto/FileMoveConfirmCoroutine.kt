/*
 * Sends the moved-file result to the view and then closes it, in that order.
 */
package app.files.moveto

import com.example.savefromNew.files.allfiles.moveto.FileMoveToPresenter

fun FileMoveConfirmCoroutine(presenter: FileMoveToPresenter) {
        presenter.viewState.sendResultFileMoved()
        presenter.viewState.close()
    }
