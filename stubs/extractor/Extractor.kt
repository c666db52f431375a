/*
 * Stand-in for ExoPlayer's Extractor and ExtractorsFactory, under the name that the app's copy of
 * that library's code in app/db/CursorMapper.java uses. Own code with only the members that copy
 * uses; the app never reaches it.
 */
package extractor

import android.net.Uri

interface Extractor

interface ExtractorFactory {
    fun createExtractors(): Array<Extractor>

    fun createExtractors(uri: Uri, responseHeaders: Map<*, *>): Array<Extractor>
}

object ExtractorFactories {
    /** Like the library's default, the address and headers do not change the choice. */
    @JvmStatic
    fun createExtractors(factory: ExtractorFactory, uri: Uri, responseHeaders: Map<*, *>): Array<Extractor> =
        factory.createExtractors()
}
