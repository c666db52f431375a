/*
 * Hands Moxy a new SpeedDialogViewState each time it asks for the speed presenter's view state.
 */
package com.example.savefromNew.player.speed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import speed.SpeedDialogViewState

class `PlayerSpeedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SpeedDialogViewState()
}
