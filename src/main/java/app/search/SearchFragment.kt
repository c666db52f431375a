/*
 * Runs a text search over files and shows the results from a Moxy presenter, acting as that
 * presenter's view. Search input becomes a flow: each edit shows the progress row at once, while
 * presenter.search runs only after a pause in typing. Results are drawn in a list or a two-column
 * grid, and clicks are passed back to the presenter. That presenter then calls back here to open
 * viewers or to send fragment results. Sort and menu-sheet results from other fragments come back
 * into presenter.onFragmentResult.
 */
package app.search

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.downloads.progress.NavigationHelper
import app.files.FileItem
import app.files.FilesFragment
import app.search.files.SearchDelegateAdapter
import app.search.files.SearchGridItem
import app.search.files.SearchLinearItem
import app.searchmenu.SearchMenuFragment
import app.ui.base.BackPressFragment
import app.util.fragmentListener
import app.util.fragmentParameters
import app.util.hideKeyboard
import app.db.FragmentObserver
import app.util.childRequestKey
import app.util.onResult
import app.util.parentRequestKey
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentFilesSearchBinding
import com.example.savefromNew.files.images.imageviewer.ImagesActivity
import com.example.savefromNew.files.search.SearchPresenter
import com.example.savefromNew.pdf.PdfViewerActivity
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class SearchFragment : BackPressFragment(R.layout.fragment_files_search), SearchView {
    private val binding by viewBinding(FragmentFilesSearchBinding::bind)
    /**
     * Koin builds the presenter from this fragment's parameters, and moxyPresenter scopes it to
     * the fragment.
     */
    val presenter by moxyPresenter {
        get<SearchPresenter> { fragmentParameters() }
    }
    /**
     * Stays null until onViewCreated; any earlier update calls skip their item changes through the
     * ?.let.
     */
    private var adapter: SearchDelegateAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passes item clicks straight to presenter.onItemClick, so the presenter decides whether
        // to open, play or show a menu.
        adapter = SearchDelegateAdapter(presenter::onItemClick)
        with(binding) {
            rvSearch.adapter = adapter
            rvSearch.layoutManager = LinearLayoutManager(rvSearch.context)
        }
        // Sends the parent's sort request and the child's deleted and show-file requests into the
        // single presenter.onFragmentResult.
        fragmentListener {
            parentRequestKey("request_key_search_sort")
            childRequestKey("request_key_search_file_deleted")
            childRequestKey("request_key_search_show_file")
            onResult(presenter::onFragmentResult)
        }
        with(binding.toolbar) {
            // FragmentObserver, wrapping this fragment, handles every toolbar menu click.
            setOnMenuItemClickListener(FragmentObserver(this@SearchFragment))
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }
    }

    /**
     * Consumes every back press by popping this fragment, like the toolbar navigation button.
     */
    override fun interceptBackPress(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    override fun changeToolbarLayoutIcon(icon: Drawable?) {
        binding.toolbar.menu.findItem(R.id.action_display_type).icon = icon
    }

    override fun updateLinearLayout(list: List<SearchLinearItem>) {
        // Sets a fresh manager on each update so a switch between list and grid takes effect, and
        // notifyDataSetChanged then redraws every row.
        binding.rvSearch.layoutManager = LinearLayoutManager(context)
        adapter?.let {
            it.setItems(list)
            it.notifyDataSetChanged()
        }
    }

    override fun updateGridLayout(list: List<SearchGridItem>) {
        // A span count of 2 lays results out two per row.
        binding.rvSearch.layoutManager = GridLayoutManager(context, 2)
        adapter?.let {
            it.setItems(list)
            it.notifyDataSetChanged()
        }
    }

    override fun showBottomDialog(item: FileItem) {
        val menuSheet = SearchMenuFragment()
        // Passes the item under "argument_item" and shows the sheet on childFragmentManager with
        // no tag.
        menuSheet.arguments = bundleOf("argument_item" to item)
        menuSheet.show(childFragmentManager, null)
    }

    override fun changeSortIcon(icon: Drawable?) {
        // Assumes the parent is a FilesFragment; a null icon skips the parent and still clears the
        // toolbar icon.
        icon?.let { (parentFragment as FilesFragment).setSortIcon(it) }
        binding.toolbar.menu.findItem(R.id.action_sort).icon = icon
    }

    override fun onFileClick(
        uri: Uri,
        type: String
    ) {
        startActivity(
            Intent(Intent.ACTION_VIEW, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(uri, "$type/*")
        )
    }

    /**
     * Opens the image viewer on a one-item list made of the clicked uri.
     */
    override fun onImageClick(uri: String) {
        context?.let {
            startActivity(ImagesActivity.createIntent(it, listOf(uri)))
        }
    }

    override fun onPdfClick(path: String, name: String) {
        startActivity(
            Intent(activity, PdfViewerActivity::class.java)
                .putExtra("fileKey", path)
                .putExtra("fileName", name)
        )
    }

    /**
     * Sends two results in order, first opening all files and then passing the path, before
     * popping this screen.
     */
    override fun sendShowFileResult(path: String) {
        setFragmentResult("request_key_files_open_all_files", bundleOf())
        setFragmentResult(
            "request_key_all_files_show_file",
            bundleOf("result_key_search_show_file" to path)
        )
        parentFragmentManager.popBackStack()
    }

    override fun sendResultOnSearch(requestKey: String) {
        setFragmentResult(requestKey, bundleOf())
    }

    override fun onMediaClick(type: Int, name: String) {
        NavigationHelper.playFile(this, type, null)
    }

    override fun hideKeyboard() {
        view?.let { hideKeyboard(it) }
    }

    /**
     * Empties the adapter's items when a search starts, so old results are not kept while it runs.
     */
    override fun showProgress(isSearch: Boolean) {
        binding.llSearching.visibility = if (isSearch) View.VISIBLE else View.GONE
        if (isSearch) {
            adapter?.setItems(emptyList())
        }
    }

    override fun showNotice(flag: Boolean) {
        binding.tvNotice.visibility = if (flag) View.VISIBLE else View.GONE
    }

    private fun setSearching(isSearch: Boolean) = showProgress(isSearch)

    private fun setNoticeVisible(flag: Boolean) = showNotice(flag)

    override fun initSearch() {
        val etSearch = binding.etSearch
        etSearch.apply {
            requestFocus()
            // When the field loses focus, the keyboard is hidden.
            setOnFocusChangeListener { focusedView, hasFocus ->
                if (!hasFocus) hideKeyboard(focusedView)
            }
        }
        // Emits the current text first, then every change, debounced before searching
        callbackFlow<CharSequence> {
            // For example, quickly typing "a" then "b" searches only "ab", 1000 ms after the last
            // key.
            val listener = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    setNoticeVisible(false)
                    // Shows progress before each change, so feedback appears before the debounce
                    // delay ends.
                    setSearching(true)
                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // trySend does not suspend, which lets it run inside this callback.
                    trySend(s)
                }
                override fun afterTextChanged(s: Editable?) = Unit
            }
            etSearch.addTextChangedListener(listener)
            // Holds the flow open until lifecycleScope is cancelled, then removes the watcher.
            awaitClose { etSearch.removeTextChangedListener(listener) }
        }
            .onStart { emit(etSearch.text) }
            .debounce(1000)
            .onEach { presenter.search(it.toString()) }
            .launchIn(lifecycleScope)
    }

    override fun repeatSearch() {
        // Searches the current text at once, with no debounce.
        presenter.search(binding.etSearch.text.toString())
    }
}
