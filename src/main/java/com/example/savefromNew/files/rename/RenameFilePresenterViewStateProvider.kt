/*
 * Supplies Moxy with the view state for RenameFilePresenter; each call to getViewState returns a
 * new RenameFileViewState.
 */
package com.example.savefromNew.files.rename

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import rename.RenameFileViewState

open class `RenameFilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RenameFileViewState()
    }
}
