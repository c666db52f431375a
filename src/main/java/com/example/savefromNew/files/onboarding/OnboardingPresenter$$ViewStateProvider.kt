/*
 * Hands Moxy a new OnboardingViewState on each request, so onboarding view commands pass through
 * that state.
 */
package com.example.savefromNew.files.onboarding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.onboarding.OnboardingViewState

class `OnboardingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return OnboardingViewState()
    }

}
