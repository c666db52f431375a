/*
 * Shows the video list of the files screen and serves as the Moxy view for VideoPresenter.
 * onViewCreated sets up a VideoAdapter whose clicks go to VideoItemClickHandler, which turns each
 * click into presenter calls based on the selection state and the click flags. The presenter
 * answers through the VideoView methods here, which update the RecyclerView, toolbar menu,
 * converter progress and dialogs. Selection state lives in the presenter as selectionActive and
 * selectedVideos, and both the click handler and interceptBackPress read and change it.
 * App.convertQueue supplies the title and size shown while converting.
 */
package app.files.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.App
import com.example.savefromNew.R
import com.example.savefromNew.common.service.ConverterService
import com.example.savefromNew.files.video.VideoPresenter
import app.binding.FragmentVideoBinding
import app.common.ObserverFragment
import app.files.BaseFilesFragment
import app.files.FileItem
import app.files.adapter.VideoAdapter
import app.files.adapter.VideoFileViewObject
import app.files.adapter.VideoFolderViewObject
import app.filedelete.DeleteConfirmDialog
import app.files.menu.FileInfoDialog
import app.downloads.progress.NavigationHelper
import app.files.share.ShareDialog
import app.util.fragmentListener
import app.util.doOnCreateView
import app.util.doOnDestroy
import app.util.doOnResume
import app.analytics.logEvent
import com.example.savefromNew.main.MainActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class VideoFragment : BaseFilesFragment(R.layout.fragment_video), VideoView {
    private val binding by viewBinding(VideoBindingFactory())
    /**
     * Nullable so that adapter updates arriving before onViewCreated, or without a view, do
     * nothing.
     */
    private var adapter: VideoAdapter? = null
    val presenter by moxyPresenter { get<VideoPresenter>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The handler holds the presenter, not the fragment, so the adapter keeps no reference to
        // the view.
        val adapter = VideoAdapter(VideoItemClickHandler(presenter))
        binding.rvVideo.apply {
            setAdapter(adapter)
            setHasFixedSize(true)
        }
        this.adapter = adapter

        // Registers the fragment-result request keys this screen listens for, and
        // presenter.onFragmentResult as the handler invoked through doOnResume.
        fragmentListener {
            doOnDestroy("result_key_video_sort")
            doOnDestroy("request_key_video_tab_changed")
            doOnDestroy("request_key_video_disable_select_mode")
            doOnCreateView("request_key_video_file_renamed")
            doOnCreateView("request_key_video_file_shared")
            doOnCreateView("request_key_video_enable_select_mode")
            doOnCreateView("request_key_video_enable_convert_mode")
            doOnResume(presenter::onFragmentResult)
        }
        // The first load starts at position 0, with play mode off.
        presenter.loadVideos(isPlayVideos = false, pos = 0)
        // The observation is tied to viewLifecycleOwner, so it ends when the view is destroyed
        // rather than the fragment.
        App.converterState.observe(viewLifecycleOwner, ObserverFragment(this))

        // The cast is safe: if the host is not MainActivity, the click does nothing.
        binding.btnDownload.setOnClickListener {
            (activity as? MainActivity)?.navigateToTab(R.id.navigation_browser)
        }

        binding.btnConvert.setOnClickListener {
            startConverterService()
        }
    }

    public override fun interceptBackPress(): Boolean {
        // The state is read before clearing, so the press is consumed only when selection was active
        val selectionActive = presenter.selectionActive
        if (selectionActive) {
            presenter.clearSelection()
        }
        // When the fragment is hidden, the selection is still cleared, but false is returned so
        // the press passes on to other handlers.
        return selectionActive && isVisible
    }

    override fun showDeleteDialog(countMessage: String, paths: List<String>) {
        val deleteConfirmDialog = DeleteConfirmDialog.newInstance(countMessage, paths)
        deleteConfirmDialog.show(childFragmentManager, null)
    }

    override fun showSharingDialog(paths: List<String>) {
        ShareDialog.newInstance(paths, "request_key_video_file_shared")
            .show(childFragmentManager, null)
    }

    override fun openPlayer(pos: Int, name: String) {
        NavigationHelper.playFile(this, pos)
    }

    override fun sendResultVisibleBanner(isBannerVisible: Boolean) {
        // The parent listening on this request key reads the boolean under
        // result_key_banner_is_visible.
        val bundle = bundleOf("result_key_banner_is_visible" to isBannerVisible)
        setFragmentResult(requestKey = "request_key_files_banner_visibility", result = bundle)
    }

    override fun showEmptyDescription(isEmpty: Boolean) {
        binding.clEmptyData.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    override fun showConverterProgress(isVisible: Boolean) {
        val progressVisibility = if (isVisible) View.VISIBLE else View.GONE
        binding.llConverterProgress.visibility = progressVisibility

        // The text is set only when the queue has an entry, so an empty queue shows the progress
        // bar with its previous text.
        if (isVisible) {
            if (App.convertQueue.isNotEmpty()) {
                binding.tvTitle1.text =
                    getString(R.string.categories_converting_to_mp3, App.convertQueue.first().title)
                // Dividing by 1048576 (1024 × 1024) gives megabytes; for example, 5242880 /
                // 1048576f = 5.0.
                binding.tvSize.text = getString(
                    R.string.mb_size,
                    App.convertQueue.first().size / 1048576f
                )
            }
        }
    }

    override fun updateConvertButton(isVisible: Boolean, isEnabled: Boolean) {
        binding.btnConvert.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
            setEnabled(isEnabled)
        }
    }

    override fun setLinearLayout() {
        binding.rvVideo.layoutManager = LinearLayoutManager(context)
    }

    override fun setGridLayout() {
        // Grid mode uses two columns, and each switch replaces the layout manager.
        binding.rvVideo.layoutManager = GridLayoutManager(context, 2)
    }

    override fun setToolbarMenu(
        filesEmpty: Boolean,
        selectAll: Boolean,
        isOpenSelectedMode: Boolean,
        selectedCount: Int,
        isConvertMode: Boolean,
    ) {
        // The toolbar belongs to the parent fragment's view, so without a parent or that view,
        // nothing is changed.
        parentFragment?.view?.findViewById<Toolbar?>(R.id.toolbar)?.apply {
            if (isOpenSelectedMode) {
                // The count is appended straight after the string resource, for example the
                // resource text followed by 3.
                title = context.getString(R.string.files_selected) + selectedCount
                setNavigationIcon(R.drawable.ic_navigate_up)
            } else {
                title = getString(R.string.navigation_files)
                navigationIcon = null
            }
            // The listener is set in both modes, but outside selection mode there is no navigation
            // icon to tap.
            setNavigationOnClickListener {
                presenter.clearSelection()
            }
            // Share and delete show only when filesEmpty is true and convert mode is off.
            menu.findItem(R.id.action_share).isVisible = filesEmpty && !isConvertMode
            menu.findItem(R.id.action_delete).isVisible = filesEmpty && !isConvertMode
            // Select all and unselect all exclude each other, and select all also needs selection
            // mode.
            menu.findItem(R.id.action_select_all).isVisible = !selectAll && isOpenSelectedMode
            menu.findItem(R.id.action_unselect_all).isVisible = selectAll
            menu.findItem(R.id.action_sort).isVisible = !isOpenSelectedMode
            menu.findItem(R.id.action_display_type).isVisible = !isOpenSelectedMode
            menu.findItem(R.id.action_share)
                .setOnMenuItemClickListener {
                    presenter.onShareClick()
                    true
                }
            menu.findItem(R.id.action_delete).setOnMenuItemClickListener {
                presenter.onDeleteClick()
                true
            }
            menu.findItem(R.id.action_select_all).setOnMenuItemClickListener {
                presenter.onSelectAllClick()
                true
            }
            menu.findItem(R.id.action_unselect_all).setOnMenuItemClickListener {
                presenter.onUnselectAllClick()
                true
            }
            // Returns from setToolbarMenu itself, not just from the apply block.
            return
        }
    }

    override fun updateAdapterItems(items: List<Any>, pos: Int, isFiltered: Boolean) {
        adapter?.apply {
            setItems(items)
            // Redraws the whole list, because setItems can change both the items and their number.
            notifyDataSetChanged()
            // Filtered updates keep the current scroll position.
            if (!isFiltered) {
                binding.rvVideo.scrollToPosition(pos)
            }
        }
    }

    override fun updateAdapterItem(item: Any, pos: Int, isFiltered: Boolean) {
        adapter?.apply {
            // A negative position, such as an item that was not found, is ignored.
            if (pos >= 0) {
                setItem(pos, item)
                notifyItemChanged(pos)
                if (!isFiltered) {
                    binding.rvVideo.scrollToPosition(pos)
                }
            }
        }
    }

    override fun startConvert() {
        // If the fragment is detached, activity is null and no service is started.
        activity?.startService(
            Intent(activity, ConverterService::class.java)
        )
    }

    override fun showBottomDialog(name: String, path: String, extension: String, pos: Int) {
        val folderInfoDialog = FileInfoDialog.newInstance(
            name,
            path,
            extension,
            pos,
            1,
        )

        if (folderInfoDialog.isVisible) {
            folderInfoDialog.dismiss()
        }

        folderInfoDialog.show(childFragmentManager, null)
    }

    /**
     * The convert button queues the selected videos and starts the conversion.
     */
    private fun startConverterService() {
        presenter.onConvertClick()
    }

    /**
     * Works as the adapter's click callback; params carries item_position, action_show_menu and
     * action_long_click, each read with a default of 0 or false if missing.
     */
    private class VideoItemClickHandler(
        private val presenter: VideoPresenter
    ) : (Any, Bundle) -> Unit {
        override fun invoke(viewObject: Any, params: Bundle) {
            // The FileItem is rebuilt from the view object on each click, so the selectedVideos
            // lookups below depend on FileItem's equality.
            val item: FileItem = when (viewObject) {
                is VideoFileViewObject -> viewObject.run {
                    FileItem(name, path, extension, date, size, duration)
                }
                is VideoFolderViewObject -> viewObject.run {
                    FileItem(name, path, extension, date, size, duration)
                }
                else -> error("Unknown viewObject")
            }
            val position = params.getInt("item_position", 0)
            val isMenuButtonClicked = params.getBoolean("action_show_menu", false)
            val isLongClicked = params.getBoolean("action_long_click", false)

            // Branches are tried in order, so a short click outside selection always opens the
            // file or its menu before any selection branch is checked.
            when {
                // Outside selection, the menu button opens the info dialog, and any other short
                // click opens the video and logs its extension.
                !presenter.selectionActive && !isLongClicked -> {
                    if (isMenuButtonClicked) {
                        presenter.viewState.showFileInfoDialog(
                            item.name,
                            item.path,
                            item.extension,
                            position
                        )
                    } else {
                        presenter.openVideoThroughSystemApp(item, position)
                        presenter.analyticsManager.logEvent(
                            "files_file_open",
                            bundleOf("file_format" to item.extension)
                        )
                    }
                }
                // A long click during selection clears the selection and reloads the list, then
                // starts selection again at the tapped position once loading finishes.
                isLongClicked && presenter.selectionActive -> {
                    presenter.selectedVideos.clear()
                    presenter.updateSelectionState()
                    presenter.loadVideos(isPlayVideos = false, pos = position) {
                        presenter.startSelection(isPlayVideos = false, pos = position)
                    }
                }
                // A long click outside selection starts selection mode at the tapped position.
                isLongClicked && !presenter.selectionActive -> {
                    presenter.startSelection(isPlayVideos = false, pos = position)
                    presenter.analyticsManager.logEvent("files_select")
                }
                // A short click during selection toggles the item. For viewMode 0 the view object
                // is cast to VideoFileViewObject, and any other type would throw here.
                presenter.selectionActive && presenter.viewMode == 0 -> {
                    val fileItem = (viewObject as VideoFileViewObject)
                    if (presenter.selectedVideos.contains(item)) {
                        presenter.selectedVideos.remove(item)

                        fileItem.selected = false
                        // Updated with isFiltered true, so the list does not scroll when a single
                        // row changes.
                        presenter.viewState.updateItem(fileItem, position, true)
                    } else {
                        presenter.selectedVideos.add(item)
                        fileItem.selected = true
                        presenter.viewState.updateItem(fileItem, position, true)
                    }
                    // The convert button is shown only when selectAllOnLoad is set, and it is
                    // enabled while at least one video is selected.
                    presenter.updateSelectionState()
                    presenter.viewState.setConvertButtonState(
                        isVisible = presenter.selectAllOnLoad,
                        isEnabled = presenter.selectedVideos.isNotEmpty()
                    )
                }
                // Same toggle for viewMode 1, with a VideoFolderViewObject cast; any other
                // viewMode ignores the click.
                presenter.selectionActive && presenter.viewMode == 1 -> {
                    val fileItem = viewObject as VideoFolderViewObject
                    if (presenter.selectedVideos.contains(item)) {
                        presenter.selectedVideos.remove(item)

                        fileItem.selected = false
                        presenter.viewState.updateItem(fileItem, position, true)
                    } else {
                        presenter.selectedVideos.add(item)
                        fileItem.selected = true
                        presenter.viewState.updateItem(fileItem, position, true)
                    }
                    presenter.updateSelectionState()
                    presenter.viewState.setConvertButtonState(
                        isVisible = presenter.selectAllOnLoad,
                        isEnabled = presenter.selectedVideos.isNotEmpty()
                    )
                }
            }
        }
    }

    /**
     * Binds FragmentVideoBinding to the view that the fragment inflated from
     * R.layout.fragment_video.
     */
    private class VideoBindingFactory : (View) -> FragmentVideoBinding {
        override fun invoke(view: View): FragmentVideoBinding {
            return FragmentVideoBinding.bind(view)
        }
    }
}
