package app.onboarding

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The onboarding overlay. Each call shows or hides one block of tips; commands run once and are not
 * replayed when the view is re-attached.
 */
@OneExecution
interface OnboardingView : MvpView {
    fun showLogo(isVisible: Boolean)
    fun showLinkTips(isVisible: Boolean)
    fun showFilesNavigationTips(isVisible: Boolean)
    fun showOnboardingBackground(isVisible: Boolean)
    fun showDownloadTips(isVisible: Boolean)
    fun showFilesMenuTips(isVisible: Boolean)
    fun showPlayerTips(isVisible: Boolean)
    /**
     * Like every command here, exit runs once; a re-attached overlay is neither closed again nor
     * given back its blocks.
     */
    fun exit()
}
