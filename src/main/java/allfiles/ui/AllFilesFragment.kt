/*
 * Shows the files of one folder at a time as a list or a two-column grid, with a horizontal
 * breadcrumb row of the opened folders, and passes user actions to a Moxy presenter that calls
 * back into this view to redraw. The presenter holds the shared navigation state: pathStack lists
 * opened folder paths in order, its last entry being the folder shown, while selectionMode and
 * selectedPositions track multi-select. The click callbacks set up in onViewCreated edit that
 * state directly, then ask the presenter to reload files and refresh toolbar and breadcrumbs.
 * Dialogs opened here report back through fragment-result keys that FragmentResultAdapter forwards
 * to the presenter.
 */
package allfiles.ui

import analytics.AnalyticsEvents
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.files.BaseFilesFragment
import app.files.FileItem
import app.files.folderTitle
import app.files.createfolder.CreateNewFolderDialog
import app.files.menu.FileInfoDialog
import app.files.moveto.FileMoveToDialog
import app.filedelete.DeleteConfirmDialog
import app.filelist.FileListAdapter
import app.filelist.AllFilesGridViewObject
import app.filelist.AllFilesLinearViewObject
import app.home.ClipboardCancelListener
import app.onboarding.OnboardingDialogFragment
import app.util.isAudioFile
import app.util.isFolder
import app.util.isImageFile
import app.util.isVideoFile
import breadcrumbs.BreadCrumbsAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentAllFilesNewBinding
import com.example.savefromNew.files.allfiles.AllFilesPresenter
import com.example.savefromNew.files.images.imageviewer.ImagesActivity
import com.example.savefromNew.pdf.PdfViewerActivity
import extensions.fragmentListener
import extensions.getUriFromFilePath
import functions.NoOpCallback
import messages.MessageHelper
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import share.ShareDialog
import java.io.File

class AllFilesFragment : BaseFilesFragment(R.layout.fragment_all_files_new), AllFilesView {

    /**
     * Binds the view that is already inflated from the constructor's layout, so it works only
     * while the fragment has a view; requireView throws before onViewCreated or after the view is
     * destroyed.
     */
    private val binding: FragmentAllFilesNewBinding by viewBinding(
        { fragment: Fragment -> FragmentAllFilesNewBinding.bind(fragment.requireView()) },
        NoOpCallback
    )

    /**
     * Both adapters are created in onViewCreated; the update methods reach them through ?.let, so
     * calls that come earlier do nothing.
     */
    private var breadCrumbsAdapter: BreadCrumbsAdapter? = null
    private var filesAdapter: FileListAdapter? = null

    /**
     * Koin's get() supplies the instance, and moxyPresenter ties it to this fragment's Moxy
     * delegate.
     */
    val presenter: AllFilesPresenter by moxyPresenter {
        get()
    }

    /**
     * The presenter is asked first, so its onBackPressed runs even when this fragment is hidden;
     * the press is consumed only if the presenter handled it and the fragment is visible.
     */
    override fun interceptBackPress(): Boolean = presenter.onBackPressed(true) && isVisible


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvBreadCrumbs.apply {
            // Trims pathStack to the clicked crumb by comparing string lengths, which assumes
            // every entry is a prefix of the next; e.g. with /s, /s/A, /s/A/B, a click on /s/A (5
            // chars) keeps /s and /s/A and drops /s/A/B (7 chars). The new last entry is then
            // reloaded, and the crumbs stay shown only while more than one entry remains.
            breadCrumbsAdapter = BreadCrumbsAdapter(callback = { item, _ ->
                val folders = presenter.pathStack.filter { it.length <= item.toString().length }
                presenter.pathStack.clear()
                presenter.pathStack.addAll(folders)
                presenter.viewState.updateBreadCrumbsRecycler(presenter.pathStack)
                presenter.getFiles(presenter.pathStack.last())
                presenter.updateToolbar(false)
                presenter.viewState.showBreadCrumbs(presenter.pathStack.size > 1)
            })
            adapter = breadCrumbsAdapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        binding.rvAllFiles.apply {
            // The adapter reports each click with a Bundle; a missing position falls back to 0,
            // and selectedPath is cleared on every click.
            filesAdapter = FileListAdapter(onItemClick = { item, bundle ->
                val position = bundle.getInt("item_position", 0)
                val showRating = bundle.getBoolean("action_show_menu", false)
                presenter.selectedPath = ""

                if (bundle.getBoolean("action_long_click", false)) {
                    // A long click starts selection with only this row selected, whatever was
                    // selected before.
                    presenter.selectedPositions.clear()
                    presenter.selectedPositions.add(position)
                    presenter.startSelection(position)
                    presenter.analyticsManager.logEvent("files_select")
                } else {

                    // Both row types turn into the same FileItem, so the opening logic below
                    // ignores the layout; any other type throws IllegalStateException.
                    val fileItem = when (item) {
                        is AllFilesLinearViewObject -> {
                            // This runs before the mode check, so the row's checked state reaches
                            // the presenter on every short click.
                            presenter.setItemSelected(item.isChecked, position)
                            FileItem(
                                name = item.name,
                                path = item.path,
                                extension = item.extension,
                                date = item.modifiedDate,
                                size = item.size
                            )
                        }
                        is AllFilesGridViewObject -> {
                            presenter.setItemSelected(item.isChecked, position)
                            FileItem(
                                name = item.name,
                                path = item.path,
                                extension = item.extension,
                                date = item.modifiedDate,
                                size = item.size
                            )
                        }
                        else -> {
                            error("Unknown viewObject")
                        }
                    }

                    // While selecting, a click only toggles the row and refreshes the toolbar
                    // counts; nothing is opened.
                    if (presenter.selectionMode) {
                        presenter.toggleSelection(position)
                        presenter.updateToolbar(false)
                    } else if (showRating) {
                        presenter.viewState.showBottomDialog(
                            fileItem.name,
                            fileItem.path,
                            fileItem.extension,
                            position
                        )
                    } else {
                        // Built for every open, but only the fallback branch uses it.
                        val fileUri =
                            File(fileItem.path).getUriFromFilePath(presenter.context)

                        when {
                            // Branches are tried in order and the first match wins. Media types
                            // get the presenter's files of the same kind, so the viewer can move
                            // between sibling files.
                            fileItem.extension.isAudioFile() ->
                                presenter.openByType(
                                    fileItem,
                                    presenter.files.filter { it.extension.isAudioFile() }
                                )
                            fileItem.extension.isVideoFile() ->
                                presenter.openByType(
                                    fileItem,
                                    presenter.files.filter { it.extension.isVideoFile() }
                                )
                            fileItem.extension.isImageFile() -> {
                                presenter.openByType(
                                    fileItem,
                                    presenter.files.filter { it.extension.isImageFile() }
                                )
                            }
                            // An empty path is ignored. Otherwise the folder is pushed, the
                            // toolbar gets its title and a back arrow, its files load and the
                            // crumbs appear once the stack has two entries.
                            fileItem.extension.isFolder() -> {
                                fileItem.path.let {
                                    if (it.isNotEmpty()) {
                                        presenter.pathStack.add(it)
                                        presenter.viewState.updateToolbar(
                                            presenter.context.folderTitle(it),
                                            backButtonAvailable = true
                                        )
                                        presenter.getFiles(it)
                                        presenter.viewState.updateBreadCrumbsRecycler(presenter.pathStack)
                                        presenter.viewState.showBreadCrumbs(presenter.pathStack.size > 1)
                                    }
                                }
                            }
                            // PDFs go through openPdf, which opens the PDF viewer.
                            fileItem.extension == "pdf" ->
                                presenter.viewState.openPdf(
                                    fileItem.path,
                                    fileItem.name
                                )
                            else ->
                                presenter.viewState.openFile(
                                    fileUri,
                                    "*"
                                )
                        }
                        // Logged for each open that is neither a selection toggle nor a menu
                        // request, folders included.
                        AnalyticsEvents.logEvent(
                            "file_format",
                            fileItem.extension,
                            presenter.analyticsManager,
                            "files_file_open"
                        )
                    }
                }
            })
            adapter = filesAdapter
            setHasFixedSize(true)
        }

        // The delete, share and create-folder dialogs below reply on keys from this list, and
        // every delivery goes to a FragmentResultAdapter bound to the presenter.
        fragmentListener(this) {
            subscribe("request_key_all_files_create_folder")
            subscribe("request_key_all_files_tab_changed")
            subscribe("request_key_all_files_sort")
            subscribe("request_key_all_files_start_search")
            subscribe("request_key_all_files_show_file")
            subscribeResult("request_key_all_select_file")
            subscribeResult("request_key_all_files_folder_created")
            subscribeResult("request_key_all_files_deleted")
            subscribeResult("request_key_all_files_renamed")
            subscribeResult("request_key_all_files_shared")
            subscribeResult("request_key_all_files_moved_to")

            handle(FragmentResultAdapter(presenter))
        }
    }


    /**
     * Passes an empty list with the position.
     */
    override fun openImage(position: Int) {
        context?.let {
            startActivity(ImagesActivity.createIntent(it, emptyList(), position))
        }
    }

    override fun showOnboarding() {
        OnboardingDialogFragment
            .newInstance(2)
            .show(
                parentFragmentManager,
                null
            )
    }

    /**
     * Path and name travel as intent extras.
     */
    override fun openPdf(
        path: String,
        name: String
    ) {
        startActivity(
            Intent(activity, PdfViewerActivity::class.java)
                .putExtra("fileKey", path)
                .putExtra("fileName", name)
        )
    }

    override fun openFile(uri: Uri, type: String) {
        val openIntent = Intent(
            Intent.ACTION_VIEW,
            uri
        ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(uri, "$type/*")
        startActivity(openIntent)
    }

    /**
     * Replaces every crumb and scrolls to the last one, the folder now shown.
     */
    override fun updateBreadCrumbsRecycler(items: List<String>) {
        breadCrumbsAdapter?.let {
            it.replaceItems(items)
            it.notifyDataSetChanged()
        }
        binding.rvBreadCrumbs.scrollToPosition(items.size - 1)
    }

    override fun updateProgress(visible: Boolean) {
        binding.pbLoading.isVisible = visible
    }

    /**
     * Shown on the child manager, so it closes together with this fragment.
     */
    override fun showBottomDialog(name: String, path: String, extension: String, position: Int) {
        FileInfoDialog.newInstance(name, path, extension, position, 0).apply {
            if (isVisible) {
                dismiss()
            }
            show(this@AllFilesFragment.childFragmentManager, null)
        }
    }

    override fun showBreadCrumbs(visible: Boolean) {
        binding.rvBreadCrumbs.isVisible = visible
    }

    /**
     * Replacing the layout manager switches list and grid without rebuilding the adapter.
     */
    override fun setLinearLayout() {
        binding.rvAllFiles.layoutManager = LinearLayoutManager(context)
    }

    override fun setGridLayout() {
        binding.rvAllFiles.layoutManager = GridLayoutManager(context, 2)
    }

    /**
     * Reaches the toolbar in the parent fragment's view and does nothing if it isn't there.
     * Selection mode hides sort, new folder and display type and shows share, delete and move;
     * select all and unselect all show alone, picked by isAllSelected. The codes 0 to 4 pass to
     * FileMenuClickListener for share, delete, move, select all and unselect all, and listeners
     * are attached again on every call.
     */
    override fun updateToolbar(
        title: String,
        isSelectionMode: Boolean,
        isAllSelected: Boolean,
        backButtonAvailable: Boolean
    ) {
        parentFragment?.view?.findViewById<Toolbar>(R.id.toolbar)?.let {
            it.title = title
            if (backButtonAvailable) {
                it.setNavigationIcon(R.drawable.ic_navigate_up)
            } else {
                it.navigationIcon = null
            }
            it.menu.findItem(R.id.action_sort).isVisible = !isSelectionMode
            it.menu.findItem(R.id.action_new_folder).isVisible = !isSelectionMode
            it.menu.findItem(R.id.action_display_type).isVisible = !isSelectionMode
            it.menu.findItem(R.id.action_share).isVisible = isSelectionMode
            it.menu.findItem(R.id.action_delete).isVisible = isSelectionMode
            it.menu.findItem(R.id.action_move_to).isVisible = isSelectionMode
            it.menu.findItem(R.id.action_select_all).isVisible = isSelectionMode && !isAllSelected
            it.menu.findItem(R.id.action_unselect_all).isVisible = isSelectionMode && isAllSelected
            it.menu.findItem(R.id.action_share).setOnMenuItemClickListener(FileMenuClickListener(this, 0))
            it.menu.findItem(R.id.action_delete).setOnMenuItemClickListener(FileMenuClickListener(this, 1))
            it.menu.findItem(R.id.action_move_to).setOnMenuItemClickListener(FileMenuClickListener(this, 2))
            it.menu.findItem(R.id.action_select_all).setOnMenuItemClickListener(FileMenuClickListener(this, 3))
            it.menu.findItem(R.id.action_unselect_all).setOnMenuItemClickListener(FileMenuClickListener(this, 4))
            it.setNavigationOnClickListener(ClipboardCancelListener(this))
        }
    }

    /**
     * The confirmation answers on the deleted key subscribed in onViewCreated.
     */
    override fun showDeleteDialog(countMessage: String, paths: List<String>) {
        DeleteConfirmDialog.newInstance(countMessage, paths, "request_key_all_files_deleted").show(childFragmentManager, null)
    }

    /**
     * Paths go in under "arguments_paths"; no request key is passed from here.
     */
    override fun showMoveTo(paths: List<String>) {
        FileMoveToDialog().apply {
            arguments = bundleOf(Pair("arguments_paths", paths))
        }
            .show(childFragmentManager, null)
    }

    /**
     * A full replace; the list scrolls to position only when fromStart is false and position is
     * zero or more.
     */
    override fun updateAdapterItems(items: List<*>, position: Int, fromStart: Boolean) {
        filesAdapter?.let {
            it.replaceItems(items)
            it.notifyDataSetChanged()
            if (!fromStart && position >= 0) {
                binding.rvAllFiles.scrollToPosition(position)
            }
        }
    }

    /**
     * A negative position skips the whole update; otherwise only that one row is replaced and
     * rebound.
     */
    override fun updateAdapterItem(item: Any, position: Int, fromStart: Boolean) {
        filesAdapter?.let {
            if (position>=0) {
                it.setItem(position, item)
                it.notifyItemRangeChanged(position, 1, null)
                if (!fromStart) {
                    binding.rvAllFiles.scrollToPosition(position)
                }
            }
        }
    }

    /**
     * Share results come back on the shared key subscribed in onViewCreated.
     */
    override fun showSharingDialog(paths: List<String>) {
        ShareDialog.newInstance(paths, "request_key_all_files_shared").show(childFragmentManager, null)
    }

    /**
     * Results come back on the folder-created key subscribed in onViewCreated.
     */
    override fun showCreateFolderDialog(path: String) {
        CreateNewFolderDialog
            .newInstance(path, "request_key_all_files_folder_created")
            .show(childFragmentManager, null)
    }

    /**
     * Passes only this fragment and the position to MessageHelper.
     */
    override fun openMedia(position: Int, name: String) {
        MessageHelper.showMessage(this, position)
    }

}
