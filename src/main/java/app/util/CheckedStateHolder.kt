package app.util

import android.os.Bundle

/**
 * Holds the checked state of multiple items in a map, where each item is identified by a unique key.
 * It also provides methods to mark items as checked or unchecked and allows setting a callback function.
 */
class CheckedStateHolder {

    /**
     * A name that was never marked has no entry, which differs from an entry set to false.
     */
    val checkedStates = mutableMapOf<String, Boolean>()

    /**
     * Defaults to a no-op so the holder works before any callback is set.
     */
    internal var callback: (String, Bundle) -> Unit = { _, _ -> }

    /**
     * Marks an item as checked by setting its state to `true` in the map.
     */
    fun markChecked(name: String) {
        checkedStates[name] = true
    }

    /**
     * Marks an item as unchecked by setting its state to `false` in the map.
     */
    fun markUnchecked(name: String) {
        checkedStates[name] = false
    }

    /**
     * Sets the callback function, which takes a `String` and a `Bundle`.
     */
    fun setCallback(callback: (String, Bundle) -> Unit) {
        this.callback = callback
    }

}
