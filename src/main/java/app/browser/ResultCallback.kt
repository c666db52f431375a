package app.browser

import android.webkit.ValueCallback

/**
 * Receives what a script run in a WebView returns (a JSON value as text).
 */
class ResultCallback(private val onResult: (String) -> Unit) : ValueCallback<String> {

    /** The decoded "n" value of the YouTube links goes to the browser's presenter. */
    constructor(fragment: BrowserFragment) : this({ value -> fragment.presenter.onNParamDecoded(value) })

    /**
     * A null result becomes an empty string, so onResult never receives null.
     */
    override fun onReceiveValue(value: String?) {
        onResult(value.orEmpty())
    }
}
