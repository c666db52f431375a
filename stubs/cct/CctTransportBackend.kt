/*
 * Stand-in for datatransport's CctTransportBackend, a library internal with no public counterpart that the first
 * commit's copy of that library's code in app/db/FragmentObserver.kt names. Own code with only the members that
 * copy uses; the app never reaches it.
 */
package cct

import java.net.URL

class CctTransportBackend(@JvmField val readTimeout: Int, @JvmField val dataEncoder: Any?) {

    class HttpRequest(@JvmField val url: URL, @JvmField val requestBody: Any?, @JvmField val apiKey: String?)

    class HttpResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
}
