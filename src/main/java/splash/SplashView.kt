package splash

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The splash screen: it leaves for the main screen once the feature fetch is over. Both commands
 * run once and are not replayed to a recreated view.
 */
interface SplashView : MvpView {
    /**
     * Called with no view attached, it waits and runs once one attaches.
     */
    @OneExecution
    fun navigateToMain()

    @OneExecution
    fun finishScreen()
}
