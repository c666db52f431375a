package app.extensions

import androidx.fragment.app.Fragment
import app.util.CheckedStateHolder
import app.util.fragmentListener as listenForResults

/**
 * The name the Audio tab imports app.util's fragmentListener by.
 */
fun Fragment.fragmentListener(block: CheckedStateHolder.() -> Unit) = listenForResults(block)
