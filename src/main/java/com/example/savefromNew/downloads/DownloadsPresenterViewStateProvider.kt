package com.example.savefromNew.downloads

import app.downloads.ui.DownloadsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh DownloadsViewState for each DownloadsPresenter.
 */
class `DownloadsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new DownloadsViewState on every call means no two presenters share queued commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return DownloadsViewState()
    }
}
