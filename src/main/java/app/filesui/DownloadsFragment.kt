/*
 * Shows the downloads file list as the passive view of a Moxy presenter resolved through Koin. The
 * presenter pushes list contents, layout mode, toolbar state and navigation in through
 * DownloadsView, while taps on list items, toolbar items and the download button go back to it.
 * Share and delete dialog results return under request keys that onViewCreated registers and
 * forwards to presenter.onFragmentResult. The adapter exists only after onViewCreated, so list
 * updates sent before then are dropped.
 */
package app.filesui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentFilesDownloadsBinding
import com.example.savefromNew.files.downloads.FilesDownloadsPresenter
import com.example.savefromNew.files.images.imageviewer.ImagesActivity
import com.example.savefromNew.pdf.PdfViewerActivity
import app.util.fragmentListener
import androidx.fragment.app.setFragmentResult
import app.filedelete.DeleteConfirmDialog
import app.filelist.FileListAdapter
import app.files.menu.FileInfoDialog
import app.files.BaseFilesFragment
import moxy.ktx.moxyPresenter
import app.downloads.progress.NavigationHelper
import org.koin.android.ext.android.get
import share.ShareDialog
import androidx.core.os.bundleOf

class DownloadsFragment : BaseFilesFragment(R.layout.fragment_files_downloads), DownloadsView {

    private val binding: FragmentFilesDownloadsBinding by viewBinding(FragmentFilesDownloadsBinding::bind)
    private var adapter: FileListAdapter? = null

    val presenter: FilesDownloadsPresenter by moxyPresenter {
        get()
    }

    override fun setEmptyDataVisible(isVisible: Boolean) {
        binding.clEmptyData.isVisible = isVisible
    }

    override fun updateToolbar(title: String, isSelectionMode: Boolean, isAllFilesSelected: Boolean) {
        // Edits the toolbar in the parent fragment's view; with no parent view or no toolbar
        // there, nothing happens. Example: selection mode with every file selected shows share,
        // delete and unselect-all, and hides sort, display type and select-all.
        parentFragment?.view?.findViewById<Toolbar?>(R.id.toolbar)?.let { toolbar ->
            if (isSelectionMode) {
                toolbar.title = title
                toolbar.setNavigationIcon(R.drawable.ic_navigate_up)
            } else {
                toolbar.title = getString(R.string.navigation_files)
                toolbar.navigationIcon = null
            }
            toolbar.menu.findItem(R.id.action_sort).isVisible = !isSelectionMode
            toolbar.menu.findItem(R.id.action_display_type).isVisible = !isSelectionMode
            toolbar.menu.findItem(R.id.action_share).isVisible = isSelectionMode
            toolbar.menu.findItem(R.id.action_delete).isVisible = isSelectionMode
            toolbar.menu.findItem(R.id.action_select_all).isVisible = isSelectionMode && !isAllFilesSelected
            toolbar.menu.findItem(R.id.action_unselect_all).isVisible = isSelectionMode && isAllFilesSelected

            // Listeners are set again on every call, and each item gets its own index so the
            // shared listener type can tell them apart.
            toolbar.menu.findItem(R.id.action_share).setOnMenuItemClickListener(FilesMenuClickListener(this, 0))
            toolbar.menu.findItem(R.id.action_delete).setOnMenuItemClickListener(FilesMenuClickListener(this, 1))
            toolbar.menu.findItem(R.id.action_select_all).setOnMenuItemClickListener(FilesMenuClickListener(this, 2))
            toolbar.menu.findItem(R.id.action_unselect_all).setOnMenuItemClickListener(FilesMenuClickListener(this, 3))
            toolbar.setNavigationOnClickListener(FilesClickListener(this, 1))
        }
    }

    override fun showShareDialog(paths: List<String>) {
        // This request key is one of those registered in onViewCreated, so the dialog's result
        // reaches the presenter.
        ShareDialog.newInstance(paths, "request_key_downloads_file_shared")
            .show(childFragmentManager, null)
    }

    override fun showDeleteDialog(countMessage: String, paths: List<String>) {
        DeleteConfirmDialog.newInstance(countMessage, paths, "request_key_downloads_file_deleted")
            .show(childFragmentManager, null)
    }

    override fun setLinearLayout() {
        // Swapping the layout manager keeps the adapter and its items, so only the arrangement
        // changes.
        binding.rvDownloads.layoutManager = LinearLayoutManager(context)
    }

    override fun setGridLayout() {
        binding.rvDownloads.layoutManager = GridLayoutManager(context, 2)
    }

    override fun updateItem(item: Any, position: Int, smoothScroll: Boolean) {
        // A negative position such as RecyclerView.NO_POSITION leaves the list untouched; the list
        // jumps to the changed row only when smoothScroll is false.
        adapter?.let { adapter ->
            if (position >= 0) {
                adapter.setItem(position, item)
                adapter.notifyItemChanged(position)
                if (!smoothScroll) {
                    binding.rvDownloads.scrollToPosition(position)
                }
            }
        }
    }

    override fun updateItems(items: List<Any>, position: Int, smoothScroll: Boolean) {
        adapter?.let { adapter ->
            adapter.setItems(items)
            adapter.notifyDataSetChanged()
            if (!smoothScroll && position >= 0) {
                binding.rvDownloads.scrollToPosition(position)
            }
        }
    }

    override fun openFile(uri: Uri, type: String) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(uri, "$type/*")
        startActivity(intent)
    }

    override fun openImages(position: Int) {
        context?.let { context ->
            startActivity(ImagesActivity.createIntent(context, emptyList(), position))
        }
    }

    override fun openPdf(path: String, name: String) {
        val intent = Intent(activity, PdfViewerActivity::class.java)
            .putExtra("fileKey", path)
            .putExtra(PdfViewerActivity.FILE_NAME, name)
        startActivity(intent)
    }

    override fun showFileOptions(name: String, path: String, extension: String, originPosition: Int) {
        val dialog = FileInfoDialog.newInstance(name, path, extension, originPosition, 5)
        if (dialog.isVisible) {
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, null)
    }

    override fun notifyFilesUpdated() {
        // The bundle is empty, so only the request key carries the signal.
        setFragmentResult("request_key_documents_files_updated", bundleOf())
    }

    override fun showRenameDialog(path: Int, name: String) {
        NavigationHelper.playFile(this, path)
    }

    /**
     * exitSelectionMode runs on every back press; the press counts as handled only if it returns
     * true and the fragment is visible.
     */
    override fun interceptBackPress(): Boolean = presenter.exitSelectionMode() && isVisible

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Item clicks go straight to the presenter with whatever arguments the adapter passes.
        adapter = FileListAdapter(presenter::itemClick)
        binding.rvDownloads.let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
        }

        // Registers the result keys this screen reacts to, including the share and delete keys
        // used by the dialogs above, and routes every result to the presenter.
        fragmentListener {
            markUnchecked("request_key_downloads_tab_changed")
            markUnchecked("request_key_downloads_sort")
            markUnchecked("request_key_downloads_start_search")
            markChecked("request_key_downloads_select_file")
            markChecked("request_key_downloads_file_deleted")
            markChecked("request_key_downloads_file_renamed")
            markChecked("request_key_downloads_file_shared")

            setCallback(presenter::onFragmentResult)
        }

        binding.btnDownload.setOnClickListener(FilesClickListener(this, 0))
    }
}
