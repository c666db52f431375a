/*
 * Switches the delete view into its loading state through the presenter's viewState.
 */
package app.filedelete

import com.example.savefromNew.files.delete.DeleteFilePresenter

fun showLoadingCoroutine(presenter: DeleteFilePresenter) {
    presenter.viewState.setLoading(true)
}
