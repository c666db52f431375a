package com.example.savefromNew.files.allfiles

import allfiles.ui.AllFilesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by its name
class `AllFilesPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call hands out a fresh AllFilesViewState, which replays commands to the attached
     * AllFilesView.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return AllFilesViewState()
    }
}
