package app.playermenu

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PlayerMenuView : MvpView {
    /**
     * One-execution commands are not replayed when a view reattaches.
     */
    @OneExecution
    fun showToast(message: String)

    @OneExecution
    fun showTitleRes(titleRes: Int)

    /**
     * Only the latest menu state is kept and replayed to a reattached view.
     */
    @AddToEndSingle
    fun setMenuState(buttonVisible: Boolean, surfaceVisible: Boolean = false, submitVisible: Boolean = false)

    @AddToEndSingle
    fun setBackgroundListening(enabled: Boolean)

    @OneExecution
    fun showRetry()

    @OneExecution
    fun hideMenu()
}
