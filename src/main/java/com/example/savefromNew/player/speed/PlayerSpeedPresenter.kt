/*
 * Shows the stored playback speed in the dialog, and saves a picked speed before closing the
 * dialog and logging the change.
 */
package com.example.savefromNew.player.speed

import app.analytics.AnalyticsManager
import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import app.player.speed.PlaybackSpeedStore
import app.player.speed.SpeedDialogView
import speed.SpeedRateEdit

class PlayerSpeedPresenter(
    context: Context,
    private val dataStore: PlaybackSpeedStore,
    private val analyticsManager: AnalyticsManager
) : MvpPresenter<SpeedDialogView>() {

    override fun onFirstViewAttach() {
        // Collection lives in presenterScope, so every later stored value, including the one just
        // saved, reaches setSpeed until the presenter is destroyed.
        dataStore.speedFlow
            .onEach { viewState.setSpeed(it) }
            .launchIn(presenterScope)
    }

    fun changeSpeedRate(speed: Double) {
        presenterScope.launch {
            // edit suspends until the write ends, so closing and logging follow a successful save;
            // if it throws, neither runs.
            dataStore.store.edit(SpeedRateEdit(speed))
            viewState.close()
            analyticsManager.logEvent(
                "player_change_speed",
                mapOf("player_speed_rate" to speed.toString())
            )
        }
    }


}
