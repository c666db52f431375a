/*
 * Destroys the MVP delegate only when the fragment is really going away: when the activity
 * finishes, or when this fragment or any parent fragment is being removed.
 */
package app.files

import androidx.fragment.app.Fragment
import app.ui.base.BackPressFragment

abstract class BaseFilesFragment : BackPressFragment {

    constructor(layoutId: Int) : super(layoutId)

    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isFinishing == true) {
            mvpDelegate.onDestroy()
            return
        }
        // A configuration change keeps the delegate alive across recreation.
        if (activity?.isChangingConfigurations == true) return
        var anyParentIsRemoving = false
        var parent: Fragment? = parentFragment
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving
            parent = parent.parentFragment
        }
        if (isRemoving || anyParentIsRemoving) {
            mvpDelegate.onDestroy()
        }
    }
}
