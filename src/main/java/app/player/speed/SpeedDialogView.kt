/*
 * close runs once without replay, while only the latest setSpeed is kept and replayed to a
 * reattached view.
 */
package app.player.speed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SpeedDialogView : MvpView {
    @OneExecution
    fun close()

    @AddToEndSingle
    fun setSpeed(speed: Double)
}
