package app.quality

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * AddToEndSingle keeps only the latest call for replay; OneExecution runs once and is not
 * replayed.
 */
interface QualityView : MvpView {
    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @OneExecution
    fun showWifiTips()

    @OneExecution
    fun showQualityChooser()

    @AddToEndSingle
    fun showSelectedQuality(selectedIndex: Int)
}
