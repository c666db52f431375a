/*
 * Gives Moxy a new DeleteFileViewState instance on every getViewState call, as the view state this
 * provider supplies.
 */
package com.example.savefromNew.files.delete

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import app.filedelete.DeleteFileViewState

open class `DeleteFilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DeleteFileViewState()
    }
}
