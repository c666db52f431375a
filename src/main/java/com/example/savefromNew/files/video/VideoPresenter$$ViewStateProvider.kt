package com.example.savefromNew.files.video

import app.files.video.VideoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by its name
class `VideoPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call hands out a fresh VideoViewState, which replays commands to the attached
     * VideoView.
     */
    override fun getViewState(): MvpViewState<out MvpView>? {
        return VideoViewState()
    }
}
