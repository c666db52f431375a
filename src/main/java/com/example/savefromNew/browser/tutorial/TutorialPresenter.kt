/*
 * On first view attach, logs an analytics event and has the view load the tutorial URL kept in
 * preferences, or a built-in default.
 */
package com.example.savefromNew.browser.tutorial

import app.analytics.AnalyticsManager
import android.content.Context
import android.content.SharedPreferences
import moxy.InjectViewState
import moxy.MvpPresenter
import view.TutorialView

@InjectViewState
class TutorialPresenter(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val analyticsManager: AnalyticsManager
) :
    MvpPresenter<TutorialView>() {

    override fun onFirstViewAttach() {
        analyticsManager.logEvent("browser_demo_open")
        // The default repeats after ?: because getString can still return null, for example when
        // null was stored under the key.
        val url = sharedPreferences.getString(
            "pref_tutorial_url",
            "https://m.facebook.com/story.php?story_fbid=100000000000001&id=100000000000002"
        ) ?: "https://m.facebook.com/story.php?story_fbid=100000000000001&id=100000000000002"
        viewState.loadUrl(url)
    }
}
