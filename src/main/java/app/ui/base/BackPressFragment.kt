/*
 * Registers a back callback bound to the fragment's lifecycle once the fragment is attached. Each
 * press first asks interceptBackPress, which subclasses override and which returns false by
 * default; if that returns false, the press is forwarded to the activity.
 */
package app.ui.base

import android.content.Context
import androidx.activity.OnBackPressedCallback
import moxy.MvpAppCompatFragment

abstract class BackPressFragment(layout: Int) : MvpAppCompatFragment(layout) {

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val stopNavigation = interceptBackPress()
                // Stays enabled only while the fragment handles back itself; otherwise the activity takes over.
                isEnabled = stopNavigation
                if (!stopNavigation) {
                    // The callback is disabled at this point, so the activity's dispatch skips it
                    // instead of calling back in here.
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
