/*
 * Stand-in for firebase-encoders-json's JSON data encoder, under the name that the app's copy of
 * that library's code in app/db/FragmentObserver.kt uses. Own code with only the members that copy
 * uses; the app never reaches it.
 */
package encoders

import java.io.Writer

interface JsonDataEncoder {
    fun encode(value: Any?, writer: Writer)
}
