/*
 * Supplies Moxy with the view state for SearchMenuPresenter; each call to getViewState returns a
 * new SearchMenuViewState.
 */
package com.example.savefromNew.files.search.menu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import searchmenu.SearchMenuViewState

open class `SearchMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SearchMenuViewState()
    }
}
