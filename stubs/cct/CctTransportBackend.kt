/*
 * Stand-in for datatransport's CctTransportBackend, under the name that the app's copy of that
 * library's code in app/db/FragmentObserver.kt uses. Own code with only the members that copy uses;
 * the app never reaches it.
 */
package cct

import java.net.URL

class CctTransportBackend(@JvmField val readTimeout: Int, @JvmField val dataEncoder: Any?) {

    class HttpRequest(@JvmField val url: URL, @JvmField val requestBody: Any?, @JvmField val apiKey: String?)

    class HttpResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
}
