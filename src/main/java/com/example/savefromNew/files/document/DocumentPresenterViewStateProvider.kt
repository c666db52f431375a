/*
 * Gives Moxy a new DocumentViewState instance on every getViewState call, as the view state this
 * provider supplies.
 */
package com.example.savefromNew.files.document

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import app.ui.documents.DocumentViewState

open class `DocumentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DocumentViewState()
    }
}
