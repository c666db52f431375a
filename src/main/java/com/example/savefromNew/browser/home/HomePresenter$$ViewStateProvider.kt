/*
 * Supplies a new HomeViewState instance every time a view state is requested from this provider.
 */
package com.example.savefromNew.browser.home

import app.home.HomeViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return HomeViewState()
    }
}
