package view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The tutorial screen: a page showing how a download is found.
 */
interface TutorialView : MvpView {
    /**
     * Only the latest address is kept for replay; earlier ones are dropped.
     */
    @AddToEndSingle
    fun loadUrl(url: String)
}
