/*
 * Commands sent by the search menu presenter; each runs once and is not replayed on reattach.
 */
package app.searchmenu

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SearchMenuView : MvpView {
    fun showPathsDialog(name: String, paths: List<String>)

    fun showShareDialog(paths: List<String>)

    fun showFile(path: String)

    fun close()
}
