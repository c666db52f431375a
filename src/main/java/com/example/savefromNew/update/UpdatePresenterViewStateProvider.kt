/*
 * Gives Moxy a newly built UpdateViewState each time one is requested for UpdatePresenter.
 */
package com.example.savefromNew.update

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.UpdateViewState

class `UpdatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        val viewState = UpdateViewState()
        return viewState
    }
}
