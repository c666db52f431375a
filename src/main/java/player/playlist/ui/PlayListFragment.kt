/*
 * Runs the playlist screen as a Moxy view: the presenter is built from this fragment's arguments,
 * and the fragment only renders what the presenter pushes. In onViewCreated, the adapter must be
 * created and stored before presenter.showPlaylist is called, because showPlaylist fills the list
 * only when the adapter exists. Row clicks and fragment results go back to the presenter. The
 * presenter's decisions come back as playback plus self-removal, or as a removal result posted to
 * the parent manager.
 */
package player.playlist.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.downloads.progress.NavigationHelper
import app.files.BaseFilesFragment
import app.home.ClipboardCancelListener
import app.playermenu.PlayerMenuDialog
import app.util.childRequestKey
import app.util.fragmentListener
import app.util.parentRequestKey
import app.util.wrapArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentPlayListBinding
import com.example.savefromNew.player.playlist.PlayListPresenter
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class PlayListFragment : BaseFilesFragment(R.layout.fragment_play_list), PlayListView {

    private val presenter by moxyPresenter {
        get<PlayListPresenter> { wrapArguments(this@PlayListFragment) }
    }

    /**
     * Null until onViewCreated, so a showPlaylist call before then only scrolls.
     */
    private var adapter: PlayListAdapter? = null

    private val binding by viewBinding(FragmentPlayListBinding::bind)

    override fun showPlaylist(items: List<Any>, playerCurrentMediaItemIndex: Int) {
        adapter?.apply {
            setItems(items)
            notifyDataSetChanged()
        }

        // Brings the playing track into view; an index of 3 shows the fourth row.
        binding.rvPlayList.scrollToPosition(playerCurrentMediaItemIndex)
    }

    override fun showNextTrack(nextTrackName: String) {
        binding.tvNextTrackTitle.text = nextTrackName
    }

    override fun closeWithResult(position: Int) {
        NavigationHelper.playFile(
            fragment = this@PlayListFragment,
            fileId = position,
        )

        // Playback is started first, then this fragment removes itself from its parent manager.
        parentFragmentManager.beginTransaction()
            .remove(this@PlayListFragment)
            .commit()
    }

    override fun sendRemoveResult(position: Int) {
        // Posted on the parent manager, so only a listener registered there under this key
        // receives the position.
        parentFragmentManager.setFragmentResult(
            "request_key_remove_track_from_media_items",
            bundleOf("bundle_key_position" to position)
        )
    }

    override fun showTrackMenu(
        name: String,
        path: String,
        extension: String,
        position: Int,
        isCurrentTrack: Boolean
    ) {
        PlayerMenuDialog.newInstance(
            title = name,
            path = path,
            extension = extension,
            position = position,
            isInPlaylist = true,
            isCurrentTrack = isCurrentTrack
        ).show(childFragmentManager, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        NavigationHelper.setScreenOrientation(
            fragment = this@PlayListFragment,
            isPortrait = true,
            reversLandscape = true,
        )

        val adapter = PlayListAdapter(presenter::onItemClick)

        with(binding.rvPlayList) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }
        // showPlaylist reads this field, so it must be set before the presenter call below.
        this@PlayListFragment.adapter = adapter
        presenter.showPlaylist()

        // results from the player and from the track menu are handled by the presenter
        fragmentListener {
            parentRequestKey("request_key_display_next_track")
            // This key is heard from dialogs shown through childFragmentManager, such as the track
            // menu.
            childRequestKey("request_key_remove_track_from_queue")
            setCallback(presenter::onFragmentResult)
        }
        binding.ivClose.setOnClickListener(ClipboardCancelListener(this@PlayListFragment))
    }
}
