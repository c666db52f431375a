package com.example.savefromNew.browser.tutorial

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.TutorialViewState

/**
 * Supplies Moxy with a fresh TutorialViewState for each TutorialPresenter.
 */
class `TutorialPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new instance on every call, so presenters never share recorded commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return TutorialViewState()
    }
}
