/*
 * Supplies a new QualityViewState instance every time a view state is requested from this
 * provider.
 */
package com.example.savefromNew.browser.quality

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.quality.QualityViewState

class `QualityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return QualityViewState()
    }
}
