/*
 * Forwards each string that page JavaScript passes to getInfo to the onInfo callback.
 */
package app.webbridge

import android.webkit.JavascriptInterface

class ScriptInfoBridge(private val onInfo: (String) -> Unit) {
    @JavascriptInterface
    fun getInfo(data: String){
        onInfo(data)
    }
}
