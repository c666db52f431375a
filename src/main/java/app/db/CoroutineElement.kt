/*
 * Marker element that can be placed in a coroutine context; its companion object is the key used
 * to look it up.
 */
package app.db

import kotlin.coroutines.CoroutineContext

class CoroutineElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<CoroutineElement>
        get() = Key

    companion object Key : CoroutineContext.Key<CoroutineElement>
}
