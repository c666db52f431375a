package com.example.savefromNew.browser.home

import app.analytics.AnalyticsManager
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import com.example.savefromNew.main.MainActivity
import app.onboarding.IsEnableOnboardingUseCase
import app.home.HomeView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope

class HomePresenter(
    private val context: Context,
    private val arguments: Bundle?,
    private val preferences: SharedPreferences,
    @JvmField val analyticsManager: AnalyticsManager,
    private val isEnableOnboardingUseCase: IsEnableOnboardingUseCase
) : MvpPresenter<HomeView>() {

    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first call pass.
     */
    private var lastClickTime: Long = 0

    // debounce: allows at most one click per 200 ms
    fun allowClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Strictly greater than 200: with the last accepted click at 1000 and the current time at
        // 1200, the click is rejected, and at 1201 it is accepted.
        val allowClick = currentTime - lastClickTime > 200
        if (allowClick) lastClickTime = System.currentTimeMillis()
        return allowClick
    }

    override fun onFirstViewAttach() {
        // arguments must be non-null or !! throws; a missing key yields a null link.
        val sharedLink = arguments!!.getString("argument_shared_link")
        val isOnboardingVisibleFlow = isEnableOnboardingUseCase(MainActivity.onboardingVisibleKey)
        // The body runs on every emission, so the clipboard check repeats whenever the flow emits
        // again.
        isOnboardingVisibleFlow.onEach { isOnboardingVisible ->
            if (isOnboardingVisible || !sharedLink.isNullOrEmpty()) {
                // The outer check returns early, skipping the clipboard, whenever onboarding shows
                // or a non-empty link exists; the link is shown only in the second case.
                if (!isOnboardingVisible && sharedLink != null) {
                    viewState.showSearchResults(sharedLink)
                }
                return@onEach
            }

            // get clipboard content
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: String = if (clipboard.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) {
                // Only the first clip item is read; a null text becomes the string "null", which
                // fails the URL test below.
                clipboard.primaryClip?.getItemAt(0)?.text.toString()
            } else {
                ""
            }

            // if buffer content looks like a url
            if (clip.startsWith("http://") || clip.startsWith("https://")) {
                viewState.showClipboardDialog(clip)
            }
        }.launchIn(presenterScope)
        // Defaults to true when the preference has never been written.
        val isTutorialVisible = preferences.getBoolean("pref_tutorial_visible", true)
        viewState.setTutorialVisible(isTutorialVisible)
    }

    fun openUrl(text: String) {
        // add protocol if needed
        val url = if (!text.startsWith("http")) {
            if (Patterns.WEB_URL.matcher(text).matches()) {
                "http://$text"
            } else {
                "https://google.com//search?q=${Uri.encode(text)}"
            }
        } else {
            text
        }

        // show search results and hide keyboard
        viewState.hideKeyboard()
        viewState.showSearchResults(url)

        // clear url field
        viewState.clearUrlInput()
    }

}
