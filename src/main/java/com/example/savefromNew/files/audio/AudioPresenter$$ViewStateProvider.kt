package com.example.savefromNew.files.audio

import app.audio.callbacks.FilesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by its name
class `AudioPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * The Audio presenter's state is FilesViewState from app.audio.callbacks, and each call
     * returns a new one.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return FilesViewState()
    }
}
