package com.example.savefromNew.browser.browser

import app.browser.BrowserView
import network.LocalServer

// BrowserPresenter's names for the browser view's commands and for the local server's switch.

/** Runs the page's signature code on the "n" value in the hidden WebView. */
fun BrowserView.decodeNParam(nParam: String, sigCode: String) = showDialog(nParam, sigCode)

/** Turns the download button on when downloads were found. */
fun BrowserView.onDownloadsParsed(hasDownloads: Boolean) = setLoading(hasDownloads)

/** Opens the browser's onboarding tips. */
fun BrowserView.showOnboarding() = clearList()

/** While false, LocalServer's idle callback stays quiet. */
var LocalServer.isReady: Boolean
    get() = idleCallbackEnabled
    set(value) {
        // Only sets the flag on the server. Nothing here starts or stops the server.
        idleCallbackEnabled = value
    }
