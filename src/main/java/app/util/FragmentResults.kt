package app.util

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Listens for fragment results by the keys marked on the holder: markUnchecked keys on the parent
 * fragment manager (pings from the host and the sheets it shows), markChecked keys on the child
 * fragment manager (results of the dialogs this fragment shows). Every result goes to the
 * holder's callback.
 */
fun Fragment.fragmentListener(block: CheckedStateHolder.() -> Unit) {
    val holder = CheckedStateHolder().apply(block)
    holder.checkedStates.forEach { (requestKey, isChild) ->
        val manager = if (isChild) childFragmentManager else parentFragmentManager
        // With this fragment as lifecycle owner, results arrive only while it is started, and the
        // listener is removed when it is destroyed.
        manager.setFragmentResultListener(requestKey, this) { key, bundle ->
            holder.callback(key, bundle)
        }
    }
}

/**
 * Sends an empty result under requestKey to the fragments this fragment hosts.
 */
fun Fragment.sendResult(requestKey: String) {
    // Set on the child manager, so only hosted fragments listening there receive it.
    childFragmentManager.setFragmentResult(requestKey, bundleOf())
}

/**
 * The name some screens use for fragmentListener.
 */
fun Fragment.setFragmentListener(block: CheckedStateHolder.() -> Unit) = fragmentListener(block)
