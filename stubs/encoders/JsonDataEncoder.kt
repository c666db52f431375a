/*
 * Stand-in for firebase-encoders-json's JSON data encoder, a library internal with no public counterpart that the first
 * commit's copy of that library's code in app/db/FragmentObserver.kt names. Own code with only the members that
 * copy uses; the app never reaches it.
 */
package encoders

import java.io.Writer

interface JsonDataEncoder {
    fun encode(value: Any?, writer: Writer)
}
