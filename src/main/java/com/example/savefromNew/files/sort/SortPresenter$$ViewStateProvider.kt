package com.example.savefromNew.files.sort

import app.files.sort.SortViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by its name
class `SortPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call hands out a fresh SortViewState, which replays commands to the attached SortView.
     */
    override fun getViewState(): MvpViewState<out MvpView>? {
        return SortViewState()
    }
}
