/*
 * Commands the home presenter sends its view: Moxy runs most once, but replays the latest call of
 * each AddToEndSingle method to a reattached view.
 */
package app.home

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface HomeView : MvpView {

    @AddToEndSingle
    fun setVisibleTutorialButton(isVisible: Boolean)

    @AddToEndSingle
    fun openBrowser(url: String)

    fun clearEditText()

    fun showClipboardDialog(url: String)
    fun hideKeyboard()

    fun showTutorial()

    fun showSettingsDialog()
}
