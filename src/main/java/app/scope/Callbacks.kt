/*
 * Holds an optional close callback that takes a value of type T.
 */
package app.scope

data class Callbacks<T : Any>(val onClose: ((arg: T) -> Unit)? = null)
