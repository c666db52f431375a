/*
 * Shows the image list of the files screen and passes user input to an ImagesPresenter obtained
 * from Koin through Moxy. The presenter drives the UI through the ImagesView methods here: the
 * parent fragment's toolbar title and selection actions, loading and empty states, a list or
 * two-column grid layout, item updates, and delete, share and file info dialogs. onViewCreated
 * creates the ImagesRegistry adapter, and until then updateItem and updateItems do nothing. Taps
 * come back through ItemClickHandler and fragment results through FragmentResultHandler, and both
 * call into the same presenter.
 */
package gallery

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentImagesNewBinding
import com.example.savefromNew.files.images.ImagesPresenter
import com.example.savefromNew.files.images.imageviewer.ImagesActivity
import app.filedelete.DeleteConfirmDialog
import app.files.BaseFilesFragment
import app.files.FileItem
import images.ImagesGridItem
import images.ImagesLinearItem
import images.ImagesRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import app.files.menu.FileInfoDialog
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import org.koin.android.ext.android.get
import app.analytics.logEventWithParam
import share.ShareDialog
import util.fragmentListener

class ImagesFragment : BaseFilesFragment(R.layout.fragment_images_new), ImagesView {

    /**
     * Moxy creates this presenter through the Koin lambda and keeps it while the view is
     * recreated.
     */
    val presenter by moxyPresenter { get<ImagesPresenter>() }
    private val binding: FragmentImagesNewBinding by viewBinding(FragmentImagesNewBinding::bind)

    /**
     * Null until onViewCreated; item updates are dropped while it is null.
     */
    private var adapter: ImagesRegistry? = null

    /**
     * The toolbar lives in the parent fragment's view, so nothing happens without a parent, its
     * view or the toolbar. Each call sets the menu listeners again, replacing the earlier ones.
     */
    override fun showTitleAndActions(title: String, showSelectionMode: Boolean, isSelectAll: Boolean) {
        val parent = parentFragment ?: return
        val filesToolbar = parent.view?.findViewById<Toolbar>(R.id.toolbar) ?: return
        if (showSelectionMode) {
            filesToolbar.title = title
            filesToolbar.setNavigationIcon(R.drawable.ic_navigate_up)
        } else {
            filesToolbar.title = getString(R.string.navigation_files)
            filesToolbar.navigationIcon = null
        }

        filesToolbar.menu.findItem(R.id.action_sort).isVisible = !showSelectionMode
        filesToolbar.menu.findItem(R.id.action_display_type).isVisible = !showSelectionMode

        filesToolbar.menu.findItem(R.id.action_share).isVisible = showSelectionMode
        filesToolbar.menu.findItem(R.id.action_delete).isVisible = showSelectionMode
        // With selection on, select all shows while not everything is selected and unselect all
        // once it is; outside selection both are hidden.
        filesToolbar.menu.findItem(R.id.action_select_all).isVisible = !isSelectAll && showSelectionMode
        filesToolbar.menu.findItem(R.id.action_unselect_all).isVisible = isSelectAll && showSelectionMode

        filesToolbar.menu.findItem(R.id.action_share).setOnMenuItemClickListener {
            presenter.shareFiles()
            true
        }
        filesToolbar.menu.findItem(R.id.action_delete).setOnMenuItemClickListener {
            presenter.deleteFiles()
            true
        }

        filesToolbar.menu.findItem(R.id.action_select_all).setOnMenuItemClickListener {
            presenter.selectAllFiles()
            true
        }

        filesToolbar.menu.findItem(R.id.action_unselect_all).setOnMenuItemClickListener {
            presenter.unselectAllFiles()
            true
        }

        // The up icon is set only in selection mode, so tapping it leaves selection.
        filesToolbar.setNavigationOnClickListener {
            presenter.clearSelection()
        }
    }

    /**
     * Ending loading makes the empty view visible too, so a later showEmptyState(false) is what
     * hides it for a non-empty list.
     */
    override fun showLoading(loading: Boolean) {
        binding.rvImages.isVisible = !loading
        binding.clEmptyData.isVisible = !loading
        binding.pbLoading.isVisible = loading
    }

    override fun showConfirmDialog(message: String, selectedFiles: List<String>) {
        DeleteConfirmDialog.newInstance(
            message,
            selectedFiles
        ).show(childFragmentManager, null)
    }

    override fun shareFiles(selectedFiles: List<String>) {
        ShareDialog.newInstance(selectedFiles, "request_key_images_file_shared").show(childFragmentManager, null)
    }

    /**
     * Replaces one adapter entry and redraws only that row; negative positions are ignored, and
     * the list scrolls to the row unless skipScroll is set.
     */
    override fun updateItem(item: Any, position: Int, skipScroll: Boolean) {
        adapter?.let {
            if (position < 0) {
                return
            }
            it.setItem(position, item)
            it.notifyItemChanged(position)
            if (!skipScroll) {
                binding.rvImages.scrollToPosition(position)
            }
        }
    }

    override fun showList() {
        binding.rvImages.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Replaces the whole data set; with the interface defaults (position -1, skipScroll false) no
     * scroll happens, because the position is negative.
     */
    override fun updateItems(items: List<Any>, position: Int, skipScroll: Boolean) {
        adapter?.let {
            it.setItems(items)
            it.notifyDataSetChanged()

            if (!skipScroll && position >= 0) {
                binding.rvImages.scrollToPosition(position)
            }
        }
    }

    override fun showGrid() {
        // Only the layout manager changes; the adapter and its items stay.
        binding.rvImages.layoutManager = GridLayoutManager(context, 2)
    }

    override fun showFileInfo(name: String, path: String, extension: String, position: Int) {
        FileInfoDialog.newInstance(name, path, extension, position, 3).apply {
            if (this.isVisible) {
                dismiss()
            }
        }.show(childFragmentManager, null)
    }

    override fun openImage(position: Int) {
        // Returns when the fragment is detached, since there is no context to build the intent.
        val context = context ?: return

        startActivity(ImagesActivity.newIntent(context, emptyList(), position))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh adapter per view, whose click handler calls the same presenter; setHasFixedSize
        // tells RecyclerView that item changes do not change its own size.
        adapter = ImagesRegistry(ItemClickHandler(presenter)).apply {
            binding.rvImages.adapter = this
            binding.rvImages.setHasFixedSize(true)
        }
        // Registers the result keys handled here; every result goes to one FragmentResultHandler,
        // which dispatches by key.
        fragmentListener {
            markUnchecked("request_key_images_tab_changed")
            markUnchecked("request_key_images_sort")
            markUnchecked("request_key_images_start_search")
            markChecked("request_key_images_select_file")
            markChecked("request_key_images_file_shared")
            callback = FragmentResultHandler(presenter)
        }
    }

    override fun interceptBackPress(): Boolean {
        // Because && short-circuits left to right, clearSelection runs on every back press, and
        // its result counts only while the fragment is visible.
        return presenter.clearSelection() && isVisible
    }

    override fun showEmptyState(isEmpty: Boolean) {
        binding.clEmptyData.isVisible = isEmpty
    }


    /**
     * Receives adapter clicks as the bound item object plus a bundle with the item position and
     * the long-click and menu flags.
     */
    private class ItemClickHandler(
        private val presenter: ImagesPresenter
    ) : Function2<Any, Bundle, Unit> {

        override fun invoke(viewObject: Any, arguments: Bundle) {
            val fileIndex = arguments.getInt("item_position")
            val isPopupMenu = arguments.getBoolean("action_show_menu")
            // A long click starts selection with just this item: earlier selections are cleared
            // before its index is added.
            if (arguments.getBoolean("action_long_click")) {
                presenter.selectedPositions.clear()
                presenter.selectedPositions += fileIndex
                presenter.startSelection(fileIndex)
                presenter.analyticsManager.logEvent("files_select")
            } else {
                // Both item layouts report their checked flag to the presenter and are then copied
                // into a FileItem; any other type throws IllegalStateException.
                val fileItem = when (viewObject) {
                    is ImagesLinearItem -> {
                        presenter.updateSelection(viewObject.isChecked, fileIndex)
                        FileItem(
                            viewObject.name,
                            viewObject.path,
                            viewObject.extension,
                            viewObject.modifiedDate,
                            viewObject.size
                        )
                    }
                    is ImagesGridItem -> {
                        presenter.updateSelection(viewObject.isChecked, fileIndex)
                        FileItem(
                            viewObject.name,
                            viewObject.path,
                            viewObject.extension,
                            viewObject.modifiedDate,
                            viewObject.size
                        )
                    }
                    else -> {
                        error("Unknown viewObject")
                    }
                }
                // In selection mode a tap only redraws the item and title; otherwise it shows file
                // info for the menu button or opens the viewer.
                if (presenter.selectionMode) {
                    presenter.refreshItem(fileIndex)
                    presenter.updateTitle(false)
                } else {
                    if (isPopupMenu) {
                        presenter.viewState.showFileInfo(
                            fileItem.name,
                            fileItem.path,
                            fileItem.extension,
                            fileIndex
                        )
                    } else {
                        // Store the current images, then open the viewer at the clicked position
                        flow<Unit> {
                            // The items are stored on the IO dispatcher before the viewer opens;
                            // onCompletion runs after the flow ends, so openImage follows the
                            // store, and it also runs if storing throws.
                            presenter.repository.store(presenter.items)
                            emit(Unit)
                        }.flowOn(Dispatchers.IO)
                            .onCompletion { presenter.viewState.openImage(fileIndex) }
                            .launchIn(presenter.presenterScope)

                        // Logged as soon as the flow is launched, without waiting for the store to
                        // finish.
                        presenter.analyticsManager.logEventWithParam(
                            "file_format",
                            fileItem.extension,
                            "files_file_open"
                        )
                    }
                }
            }
        }

    }

}
