/*
 * Hands Moxy a new SharingViewState each time the sharing presenter needs its view state.
 */
package com.example.savefromNew.sharing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import sharing.SharingViewState

class `SharingConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SharingViewState()
}
