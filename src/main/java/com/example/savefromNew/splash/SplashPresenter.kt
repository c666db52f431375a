package com.example.savefromNew.splash

import androidx.appcompat.app.AppCompatDelegate
import app.features.splash.SplashRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.take
import moxy.MvpPresenter
import moxy.presenterScope
import splash.SplashView

class SplashPresenter(private val getAndSaveFeaturesUseCase: SplashRepository) : MvpPresenter<SplashView>() {

    override fun onFirstViewAttach() {
        // Forces light mode app-wide before any later screen is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Waits for the first features result, then leaves the splash screen
        val finishFlow = getAndSaveFeaturesUseCase.build()
            .take(1)

        // onCompletion also runs on error or cancellation, so main is opened even if features
        // fail.
        finishFlow
            .onCompletion {
                // Starts main before finishing the splash screen.
                viewState.navigateToMain()
                viewState.finishScreen()
            }
            // The failure is only logged once main has opened, so it does not end the app.
            .catch { it.printStackTrace() }
            .launchIn(presenterScope)
    }
}
