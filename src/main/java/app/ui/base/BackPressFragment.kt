package app.ui.base

import android.content.Context
import androidx.activity.OnBackPressedCallback
import moxy.MvpAppCompatFragment

/**
 * Base for fragments that want first say on the system back press; subclasses override
 * interceptBackPress and return true to consume it.
 */
abstract class BackPressFragment(layout: Int) : MvpAppCompatFragment(layout) {

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val stopNavigation = interceptBackPress()
                // Switched off while the activity takes an unhandled press, then back on for the next one.
                isEnabled = stopNavigation
                if (!stopNavigation) {
                    requireActivity().onBackPressed()
                    isEnabled = true
                }
            }
        })

    }

    open fun interceptBackPress(): Boolean {
        return false
    }
}
