/*
 * Commands the folder dialog accepts; the latest name error is replayed to a re-attached view,
 * while the result and the dismissal run only once.
 */
package app.files.createfolder

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface CreateNewFolderView : MvpView {
    @AddToEndSingle
    fun showNameError(errorRes: Int?)

    @OneExecution
    fun sendResult(newPath: String, requestKey: String)

    @OneExecution
    fun dismissWithKeyboardHidden()
}
