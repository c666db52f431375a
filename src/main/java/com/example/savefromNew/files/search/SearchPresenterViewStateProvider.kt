/*
 * Supplies Moxy with the view state for SearchPresenter; each call to getViewState returns a new
 * SearchViewState.
 */
package com.example.savefromNew.files.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.search.SearchViewState

open class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SearchViewState()
    }
}
