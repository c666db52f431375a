/*
 * Supplies Moxy with the view state for SharingPresenter; each call to getViewState returns a new
 * ShareViewState.
 */
package com.example.savefromNew.files.share

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import share.ShareViewState

open class `SharingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ShareViewState()
    }
}
