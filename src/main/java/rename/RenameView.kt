/*
 * Moxy replays the latest showNameError after the view is recreated, while the other commands run
 * once and are not replayed.
 */
package rename

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface RenameView : MvpView {
    @AddToEndSingle
    fun showNameError(messageRes: Int?)

    @OneExecution
    fun sendResult(name: String, position: Int, requestKey: String)

    @OneExecution
    fun dismissDialog()

    @OneExecution
    fun setName(name: String)
}
