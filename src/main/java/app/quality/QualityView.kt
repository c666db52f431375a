/*
 * Moxy view contract: AddToEndSingle commands are kept and replayed to a reattached view, while
 * OneExecution commands run only once.
 */
package app.quality

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface QualityView : MvpView {
    @AddToEndSingle
    fun hideVideo()

    @AddToEndSingle
    fun uncheckQuality()

    @OneExecution
    fun showWiFiTipsDialog()

    @OneExecution
    fun exit()

    @AddToEndSingle
    fun checkQuality(itemId: Int)
}
