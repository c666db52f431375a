/*
 * Builds the pager's six pages, one per position, on the host's child fragment manager and
 * lifecycle, so FilesFragment owns them. The order must match the tab labels in FilesFragment; any
 * other position throws.
 */
package app.files

import allfiles.ui.AllFilesFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.audio.callbacks.AudioFragment
import app.files.video.VideoFragment
import app.filesui.DownloadsFragment
import app.ui.documents.DocumentsFragment
import gallery.ImagesFragment

class FilesPagerAdapter(
    fragment: FilesFragment
) : FragmentStateAdapter(
    fragment.childFragmentManager, fragment.lifecycle
) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> AllFilesFragment()
            1 -> VideoFragment()
            2 -> AudioFragment()
            3 -> ImagesFragment()
            4 -> DocumentsFragment()
            5 -> DownloadsFragment()
            else -> throw IllegalStateException("Wrong position")
        }
    }

    /**
     * This fixed count limits createFragment to positions 0 through 5.
     */
    override fun getItemCount(): Int = 6

}
