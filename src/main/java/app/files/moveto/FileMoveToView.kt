package app.files.moveto

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * AddToEndSingle commands are replayed to a re-attached view, keeping only the latest;
 * OneExecution commands run once and are not replayed.
 */
interface FileMoveToView : MvpView {
    @OneExecution
    fun close()

    @OneExecution
    fun showLoading()

    @AddToEndSingle
    fun showPathInfo(path: String, text: String)

    @OneExecution
    fun showTitle(title: String)

    @AddToEndSingle
    fun showItems(list: List<Any>, displayType: Int, linearLayout: Boolean)

    @OneExecution
    fun showMoveCompleted()
}
