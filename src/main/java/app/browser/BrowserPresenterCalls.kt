package app.browser

import com.example.savefromNew.browser.browser.BrowserPresenter
import kotlinx.coroutines.flow.MutableSharedFlow
import network.LocalServer

// The names the browser's helpers use for the presenter's and the local server's members.

/** The flow that takes the rows the backend's page hands to the JavaScript bridge. */
val BrowserPresenter.urlFlow: MutableSharedFlow<String>
    get() = urlFlowNotCancel

/** The callback LocalServer runs when the hidden page is idle. */
var LocalServer.setOnIdle: (() -> Unit)?
    get() = idleCallback
    set(value) {
        // Assigning null clears the callback, and both reads and writes go straight to
        // idleCallback.
        idleCallback = value
    }
