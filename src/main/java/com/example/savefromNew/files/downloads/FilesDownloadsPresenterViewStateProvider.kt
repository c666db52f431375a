/*
 * Gives Moxy a new FilesDownloadsViewState each time one is requested for FilesDownloadsPresenter.
 */
package com.example.savefromNew.files.downloads

import app.filesui.FilesDownloadsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilesDownloadsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FilesDownloadsViewState()
}
