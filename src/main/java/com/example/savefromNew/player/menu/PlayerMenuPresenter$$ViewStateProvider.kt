package com.example.savefromNew.player.menu

import app.playermenu.PlayerMenuViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a fresh PlayerMenuViewState, which replays menu commands to views attached later.
 */
class `PlayerMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so no menu commands are shared between presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PlayerMenuViewState()
}
