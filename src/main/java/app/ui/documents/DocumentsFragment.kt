/*
 * Shows the documents list in a RecyclerView and carries out the view commands DocumentPresenter
 * sends through Moxy. Item taps reach ItemClickHandler with a Bundle of flags. It then opens the
 * file, shows its menu, or changes the presenter's selection state, which redraws rows and the
 * parent fragment's toolbar. Dialog results come back under the request keys registered in
 * onViewCreated and are handled by FragmentResultHandler. While selection mode is on, back clears
 * the selection instead of leaving.
 */
package app.ui.documents

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ScreenLayoutBinding
import app.events.AnalyticsEvents
import app.files.BaseFilesFragment
import app.files.FileItem
import app.files.menu.FileInfoDialog
import app.files2.FilesAdapter
import app.files2.GridFileItem
import app.files2.ListFileItem
import app.filedelete.DeleteConfirmDialog
import app.home.ClipboardCancelListener
import app.share.ShareDialog
import app.util.FileUris
import app.util.fragmentListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.files.document.DocumentPresenter
import com.example.savefromNew.pdf.PdfViewerActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import java.io.File

class DocumentsFragment : BaseFilesFragment(R.layout.fragment_document), DocumentsView {

    /**
     * Nullable so that setItems and updateItem do nothing if they are called before onViewCreated
     * has built the adapter.
     */
    var adapter: FilesAdapter? = null

    private val binding by viewBinding(ScreenLayoutBinding::bind)

    /**
     * Resolved from Koin inside moxyPresenter, so Moxy keeps the instance across view recreation;
     * the same instance is handed to the click and result handlers.
     */
    val presenter by moxyPresenter { get<DocumentPresenter>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = FilesAdapter(ItemClickHandler(presenter))
        binding.list.adapter = adapter
        binding.list.setHasFixedSize(true)
        this.adapter = adapter

        // Each of the eight request keys registered here has a matching branch in
        // FragmentResultHandler. The delete and share keys must also match the strings passed to
        // those dialogs below.
        fragmentListener {
            val ids = listOf(
                "request_key_documents_tab_changed", "request_key_documents_sort",
                "request_key_documents_start_search", "request_key_documents_files_updated"
            )
            ids.forEach { requestKey -> markUnchecked(requestKey) }
            markChecked("request_key_documents_select_file")
            markChecked("request_key_documents_file_renamed")
            markChecked("request_key_documents_file_deleted")
            markChecked("request_key_documents_file_shared")
            callback = FragmentResultHandler(presenter)
        }

        // Runs only after the adapter and the result listener exist; the files_updated result
        // repeats this same call after clearing the cached items.
        presenter.loadDocuments(false, 0)
    }

    override fun openPdf(path: String, name: String) {
        val intent = Intent(activity, PdfViewerActivity::class.java)
            .putExtra("fileKey", path)
            .putExtra("fileName", name)
        startActivity(intent)
    }

    override fun setLinearLayoutManager() {
        binding.list.layoutManager = LinearLayoutManager(context)
    }

    override fun setGridLayoutManager() {
        // Two columns; ItemClickHandler expects GridFileItem rows when the presenter's viewMode is
        // 1.
        val layoutManager = GridLayoutManager(context, 2)
        binding.list.layoutManager = layoutManager
    }

    /**
     * Replaces the whole list and redraws every row; when fromScroll is true the current scroll
     * offset is kept, otherwise the list jumps to position.
     */
    override fun setItems(items: List<Any>, position: Int, fromScroll: Boolean) {
        adapter?.let {
            it.setItems(items)
            it.notifyDataSetChanged()
            if (!fromScroll) binding.list.scrollToPosition(position)
        }
    }

    override fun updateItem(item: Any, position: Int, fromScroll: Boolean) {
        adapter?.let {
            // A negative position is ignored, so setItem is never reached with a negative index.
            if (position >= 0) {
                it.setItem(position, item)
                it.notifyItemChanged(position)
                if (!fromScroll) binding.list.scrollToPosition(position)
            }
        }
    }

    override fun showFilesDeleted(countMessage: String, paths: List<String>) {
        // Results come back under this key, where FragmentResultHandler reads the removed paths
        // and drops those items from the presenter's list.
        val dialog = DeleteConfirmDialog.newInstance(
            countMessage,
            paths,
            "request_key_documents_file_deleted"
        )
        dialog.show(childFragmentManager, null)
    }

    override fun shareFiles(paths: List<String>) {
        // A result under this key makes FragmentResultHandler clear the selection.
        ShareDialog.newInstance(paths, "request_key_documents_file_shared")
            .show(childFragmentManager, null)
    }

    override fun showLoading(isLoading: Boolean) {
        binding.footer.isVisible = isLoading
    }

    override fun showFileMenu(name: String, path: String, extension: String, position: Int) {
        val dialog = FileInfoDialog.newInstance(name, path, extension, position, 4)
        if (dialog.isVisible) dialog.dismiss()
        dialog.show(childFragmentManager, null)
    }

    /**
     * The toolbar lives in the parent fragment's view, so nothing happens if there is no parent or
     * its view is gone. For example, isCancelVisible true, isZipShow false and selectCount 3 shows
     * the files_selected text followed by 3 and an up icon. It also keeps select-all visible and
     * hides unselect-all, sort and display type, while share and delete follow isMenuVisible.
     */
    override fun updateToolbar(isMenuVisible: Boolean, isZipShow: Boolean, isCancelVisible: Boolean, selectCount: Int) {
        (parentFragment)?.view?.findViewById<Toolbar>(R.id.toolbar)?.apply {
            if (isCancelVisible) {
                title = context.getString(R.string.files_selected) + selectCount.toString()
                setNavigationIcon(R.drawable.ic_navigate_up)
            } else {
                title = getString(R.string.navigation_files)
                navigationIcon = null
            }
            setNavigationOnClickListener(ClipboardCancelListener(this@DocumentsFragment))
            menu.findItem(R.id.action_share).isVisible = isMenuVisible
            menu.findItem(R.id.action_delete).isVisible = isMenuVisible
            menu.findItem(R.id.action_select_all).isVisible = !isZipShow && isCancelVisible
            menu.findItem(R.id.action_unselect_all).isVisible = isZipShow
            menu.findItem(R.id.action_sort).isVisible = !isCancelVisible
            menu.findItem(R.id.action_display_type).isVisible = !isCancelVisible

            // Listeners are set again on every call, each action with its own index.
            menu.findItem(R.id.action_share).setOnMenuItemClickListener(DocumentMenuListener(this@DocumentsFragment, 0))
            menu.findItem(R.id.action_delete).setOnMenuItemClickListener(DocumentMenuListener(this@DocumentsFragment, 1))
            menu.findItem(R.id.action_select_all).setOnMenuItemClickListener(DocumentMenuListener(this@DocumentsFragment, 2))
            menu.findItem(R.id.action_unselect_all).setOnMenuItemClickListener(DocumentMenuListener(this@DocumentsFragment, 3))

        }
    }

    override fun showEmptyState(isShow: Boolean) {
        binding.header.isVisible = isShow
    }

    override fun openFile(uri: Uri, type: String) {
        Intent(Intent.ACTION_VIEW, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(uri, "$type/*")
            .run { startActivity(this) }
    }

    override fun interceptBackPress(): Boolean {
        // The selection is cleared even when this fragment is hidden, but the press is consumed
        // only if the fragment is visible, so a hidden documents fragment does not block back.
        if (presenter.selectionMode) {
            presenter.clearSelection()
            return true && isVisible
        }
        return false
    }

    /**
     * Adapter click callback. The Bundle carries item_position, action_show_menu and
     * action_long_click, and missing keys read as 0 and false.
     */
    class ItemClickHandler(private val presenter: DocumentPresenter) : Function2<Any, Bundle, Unit> {

        override fun invoke(viewObject: Any, bundle: Bundle) {
            // List and grid rows both become the same FileItem, which is the type selectedItems
            // holds; any other object throws IllegalStateException.
            val item = when (viewObject) {
                is ListFileItem -> FileItem(
                    viewObject.name, viewObject.path, viewObject.extension,
                    viewObject.date, viewObject.size, viewObject.duration
                )
                is GridFileItem -> FileItem(
                    viewObject.name, viewObject.path, viewObject.extension,
                    viewObject.date, viewObject.size, viewObject.duration
                )
                else -> error("Unknown viewObject")
            }
            val position = bundle.getInt("item_position")
            val showMenu = bundle.getBoolean("action_show_menu")
            val longClick = bundle.getBoolean("action_long_click")

            // There are four cases: a plain tap outside selection mode opens the file or shows its
            // menu; a long press in selection mode restarts the selection at this item; a long
            // press outside it starts selection mode; a plain tap in selection mode toggles the
            // item. For example, longClick false with selectionMode true and viewMode 0 reaches
            // the list toggle.
            if (!presenter.selectionMode && !longClick) {
                if (showMenu) {
                    presenter.viewState.showFileMenu(item.name, item.path, item.extension, position)
                } else {
                    // PDFs open in PdfViewerActivity; every other extension goes to another app
                    // through a URI built by FileUris.
                    if (item.extension == "pdf") {
                        presenter.viewState.openPdf(item.path, item.name)
                    } else {
                        val uri = FileUris.fromFile(File(item.path), presenter.context)
                        presenter.viewState.openFile(uri, "*")
                    }
                }
                // Only actual opens are logged, with the extension as file_format; showing the
                // menu is not logged.
                if (!showMenu) {

                    AnalyticsEvents.logEventWithParam(
                        "file_format", item.extension,
                        presenter.analyticsManager, "files_file_open"
                    )

                }
            } else if (longClick && presenter.selectionMode) {
                // The previous selection is dropped before this item is selected, so a long press
                // never adds to an existing set.
                presenter.selectedItems.clear()
                presenter.updateSelectionView()
                presenter.sortAndShow(position, false)
                presenter.selectItem(position)
            } else if (longClick && !presenter.selectionMode) {
                if (!presenter.selectionMode) {
                    presenter.selectionMode = true
                    presenter.updateSelectionView()
                    presenter.sortAndShow(position, false)
                    presenter.selectItem(position)
                }

                presenter.analyticsManager.logEvent("files_select")
            } else if (presenter.selectionMode && presenter.viewMode == 0) {
                // A viewMode of 0 means list rows, so this cast assumes the adapter holds
                // ListFileItem objects.
                val listItem = viewObject as ListFileItem
                // Toggles membership; fromScroll true redraws only this row without moving the
                // list.
                if (!presenter.selectedItems.contains(item)) {
                    presenter.selectedItems.add(item)
                    listItem.isChecked = true
                    presenter.viewState.updateItem(listItem, position, true)
                } else {
                    presenter.selectedItems.remove(item)
                    listItem.isChecked = false
                    presenter.viewState.updateItem(listItem, position, true)
                }
                presenter.updateSelectionView()
            } else if (presenter.selectionMode && presenter.viewMode == 1) {
                // The same toggle for grid rows when viewMode is 1.
                val listItem = viewObject as GridFileItem
                if (!presenter.selectedItems.contains(item)) {
                    presenter.selectedItems.add(item)
                    listItem.isChecked = true
                    presenter.viewState.updateItem(listItem, position, true)
                } else {
                    presenter.selectedItems.remove(item)
                    listItem.isChecked = false
                    presenter.viewState.updateItem(listItem, position, true)
                }
                presenter.updateSelectionView()
            }
        }
    }
}
