/*
 * Wraps a plain count callback so suspending code can invoke it.
 */
package app.downloads.progress

class CountCallbackLambda(private val callback: (Int) -> Unit) {
    suspend operator fun invoke(count: Int) {
        callback(count)
    }
}
