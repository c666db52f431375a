package com.example.savefromNew.browser.home

import app.home.HomeView

// HomePresenter's names for the home view's commands (HomeView carries the names of its ViewState).

fun HomeView.showSearchResults(url: String) = openBrowser(url)

/**
 * Passes isVisible through unchanged, so false hides the tutorial button.
 */
fun HomeView.setTutorialVisible(isVisible: Boolean) = setVisibleTutorialButton(isVisible)

fun HomeView.clearUrlInput() = clearEditText()
