package com.example.savefromNew.browser.browser

import app.browser.BrowserViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh BrowserViewState for each BrowserPresenter.
 */
class `BrowserPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new instance on every call, so presenters never share recorded commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return BrowserViewState()
    }
}
