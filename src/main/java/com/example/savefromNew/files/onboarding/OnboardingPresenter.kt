package com.example.savefromNew.files.onboarding

import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import app.onboarding.DisableBrowserTipsCoroutine
import app.onboarding.DisableFilesTipsCoroutine
import app.onboarding.DisableHomeTipsCoroutine
import app.onboarding.DisablePlayerTipsCoroutine
import app.onboarding.OnboardingView
import app.onboarding.SetOnboardingVisibilityCoroutine

class OnboardingPresenter(
    private val dataStore: DataStore<Preferences>,
    bundle: Bundle
) : MvpPresenter<OnboardingView>() {

    /**
     * A missing screen id reads as 0, which selects the logo screen.
     */
    private val screenId: Int = bundle.getInt("argument_screen_id")

    fun showStart(){
        viewState.exit()
    }

    override fun onFirstViewAttach() {
        // The edits are suspend calls, so they run inside a flow collected in presenterScope and
        // stop when the presenter is destroyed.
        flow {
            when (screenId) {
                // Only screen 0 sets the seen flag; an id outside 0 to 3 changes no view state and
                // writes nothing.
                0 -> {
                    viewState.showLogo(true)
                    setSeenFlag(true)
                    viewState.showPlayerTips(false)
                    dataStore.edit(DisableHomeTipsCoroutine())
                }
                1 -> {
                    viewState.showLogo(false)
                    viewState.showDownloadTips(true)
                    viewState.showPlayerTips(false)
                    dataStore.edit(DisableBrowserTipsCoroutine())
                }
                2 -> {
                    viewState.showLogo(false)
                    viewState.showFilesMenuTips(true)
                    viewState.showPlayerTips(false)
                    dataStore.edit(DisableFilesTipsCoroutine())
                }
                3 -> {
                    viewState.showOnboardingBackground(true)
                    viewState.showPlayerTips(true)
                    dataStore.edit(DisablePlayerTipsCoroutine())
                }
            }
            emit(Unit)
        }.launchIn(presenterScope)
    }


    /** Screen 0: the logo is followed by the tips for the address field. */
    fun onNextBoardingLogoClick() {
        viewState.showLogo(false)
        viewState.showLinkTips(true)
    }

    /** Screen 0: the address field tips are followed by the tips for the files tab. */
    fun onNextLinkTipsClick() {
        viewState.showFilesNavigationTips(true)
    }

    /** Screen 0 ends here: the overlay is no longer visible and closes. */
    fun onNextFilesNavigationTipsClick() {
        presenterScope.launch {
            setSeenFlag(false)
            showStart()
        }
    }

    /** Screen 1, the browser's download tips, has one step. */
    fun onNextDownloadTipsClick() {
        showStart()
    }

    /** Screen 2, the files menu tips, has one step. */
    fun onNextFilesMenuTipsClick() {
        showStart()
    }

    /** Screen 3: the player hint closes on its button. */
    fun onPlayerOkClick() {
        showStart()
    }

    /** A tap anywhere on the overlay closes the player hint; on other screens it does nothing. */
    fun onPlayerNavigationMode() {
        if (screenId == 3) {
            showStart()
        }
    }

    private suspend fun setSeenFlag(seen: Boolean) {
        dataStore.edit(SetOnboardingVisibilityCoroutine(seen))
    }

}
