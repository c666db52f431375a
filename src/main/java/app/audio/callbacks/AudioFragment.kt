/*
 * Lists the presenter's items in a RecyclerView and acts as the Moxy view for AudioPresenter,
 * which comes from this fragment's Koin scope. onViewCreated sets the adapter, then registers the
 * fragment-result keys, then asks the presenter to load, so showItems and updateItem find an
 * adapter ready. Row clicks go to presenter.onItemClick, and child-dialog results go to
 * AudioResultListener. setButtonsState keeps the parent fragment's toolbar in step with the
 * presenter's selection state.
 */
package app.audio.callbacks

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.KoinScopeAccess
import app.downloads.progress.NavigationHelper
import app.extensions.fragmentListener
import app.filedelete.DeleteConfirmDialog
import app.files.menu.FileInfoDialog
import app.files.BaseFilesFragment
import app.files.audio.GridViewHolderRegistry
import app.observers.FragmentObserver
import app.share.ShareDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.App
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentAudioBinding
import com.example.savefromNew.files.audio.AudioPresenter
import moxy.ktx.moxyPresenter

class AudioFragment : BaseFilesFragment(R.layout.fragment_audio), AudioView {

    private val binding by viewBinding(FragmentAudioBinding::bind)
    /**
     * Null until onViewCreated; the presenter callbacks below do nothing while it is null.
     */
    private var adapter: GridViewHolderRegistry? = null

    /**
     * Built lazily by Moxy from the Koin scope tied to this fragment, then cast to AudioPresenter.
     */
    val presenter by moxyPresenter {
        KoinScopeAccess.scopeOf(this).get(AudioPresenter::class, null, null) as AudioPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = GridViewHolderRegistry(presenter::onItemClick)
        binding.rvAudio.adapter = adapter
        binding.rvAudio.setHasFixedSize(true)

        // Registers six request keys, three with markUnchecked and three with markChecked, and
        // sends all of them to AudioResultListener; the key given to ShareDialog in showSelection
        // is one of them.
        fragmentListener {
            markUnchecked("request_key_audio_tab_changed")
            markUnchecked("request_key_audio_sort")
            markUnchecked("request_key_audio_disable_select_mode")
            markChecked("request_key_audio_select_file")
            markChecked("request_key_audio_file_renamed")
            markChecked("request_key_audio_file_shared")
            setCallback(AudioResultListener(presenter))
        }
        presenter.loadAudios(false, 0)
        App.events.observe(viewLifecycleOwner, FragmentObserver(this))
        binding.btnDownload.setOnClickListener(FilesClickListener(this, 1))
    }

    override fun showPlaylists(countMessage: String, paths: List<String>) {
        DeleteConfirmDialog.newInstance(countMessage, paths)
            .show(childFragmentManager, null)
    }

    override fun showSelection(paths: List<String>) {
        ShareDialog.newInstance(paths, "request_key_audio_file_shared")
            .show(childFragmentManager, null)
    }

    override fun updateItem(item: Any, position: Int, scroll: Boolean) {
        adapter?.run {
            // A negative position is ignored; otherwise only that one row is replaced and rebound,
            // and it is scrolled to only when scroll is false.
            if (position < 0) return
            replaceItem(position, item)
            notifyItemRangeChanged(position, 1, null)
            if (!scroll) binding.rvAudio.scrollToPosition(position)
        }
    }

    override fun showProgress() {
        // While loading, the list uses a single-column linear layout; hideProgress switches back
        // to a two-column grid.
        binding.rvAudio.layoutManager = LinearLayoutManager(context)
    }

    override fun showItems(items: List<Any>, position: Int, scroll: Boolean) {
        adapter?.run {
            setItems(items)
            notifyDataSetChanged()
            if (!scroll) binding.rvAudio.scrollToPosition(position)
        }
    }

    override fun hideProgress() {
        binding.rvAudio.layoutManager = GridLayoutManager(context, 2)
    }

    override fun showFileInfo(name: String, path: String, extension: String, position: Int) {
        with(FileInfoDialog.newInstance(name, path, extension, position, 2)) {
            if (isVisible) dismiss()
            show(this@AudioFragment.childFragmentManager, null)
        }
    }

    override fun setSelectMode(mode: Boolean) {
        binding.clEmptyData.visibility = if (mode) View.VISIBLE else View.GONE
    }

    override fun updateFileName(position: Int, name: String) {
        NavigationHelper.playFile(this, position)
    }

    override fun interceptBackPress(): Boolean {
        // resetSelection runs whenever selectAll is true, even if the fragment is hidden, but the
        // press counts as consumed only when the fragment is also visible.
        return (if (presenter.selectAll) {
            presenter.resetSelection()
            true
        } else {
            false
        }) && isVisible
    }

    override fun setButtonsState(
        visibleActionButton: Boolean,
        allSelected: Boolean,
        selectMode: Boolean,
        selectedItemsCount: Int
    ) {
        // If the parent fragment's view has no toolbar, nothing changes.
        val toolbar: Toolbar =
            parentFragment?.view?.findViewById(R.id.toolbar) ?: return
        if (selectMode) {
            // The count goes straight after the string, so any separator must be part of the
            // resource.
            toolbar.title = "${toolbar.context.getString(R.string.files_selected)}$selectedItemsCount"
            toolbar.setNavigationIcon(R.drawable.ic_navigate_up)
        } else {
            toolbar.title = getString(R.string.navigation_files)
            toolbar.navigationIcon = null
        }
        toolbar.setNavigationOnClickListener(FilesClickListener(this, 0))
        toolbar.menu.findItem(R.id.action_share).isVisible = visibleActionButton
        toolbar.menu.findItem(R.id.action_delete).isVisible = visibleActionButton
        // Example: in select mode with not all items selected, select all shows while unselect
        // all, sort and display type hide; unselect all depends on allSelected alone, even outside
        // select mode.
        toolbar.menu.findItem(R.id.action_select_all).isVisible = !allSelected && selectMode
        toolbar.menu.findItem(R.id.action_unselect_all).isVisible = allSelected
        toolbar.menu.findItem(R.id.action_sort).isVisible = !selectMode
        toolbar.menu.findItem(R.id.action_display_type).isVisible = !selectMode
        // Listeners are set again on every call; each menu item gets its own index, 0 to 3, in the
        // order share, delete, select all, unselect all.
        toolbar.menu.findItem(R.id.action_share).setOnMenuItemClickListener(
            FilesMenuItemListener(this, 0)
        )
        toolbar.menu.findItem(R.id.action_delete).setOnMenuItemClickListener(
            FilesMenuItemListener(this, 1)
        )
        toolbar.menu.findItem(R.id.action_select_all).setOnMenuItemClickListener(
            FilesMenuItemListener(this, 2)
        )
        toolbar.menu.findItem(R.id.action_unselect_all).setOnMenuItemClickListener(
            FilesMenuItemListener(this, 3)
        )
    }
}
