package messages

import androidx.fragment.app.Fragment
import app.downloads.progress.NavigationHelper

/**
 * Holds no state. Every call goes straight to NavigationHelper.
 */
object MessageHelper {
    /**
     * Plays the item at position of the shared files list in the player.
     */
    fun showMessage(fragment: Fragment, position: Int) = NavigationHelper.playFile(fragment, position)
}
