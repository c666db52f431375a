package app.search

import android.graphics.drawable.Drawable
import android.net.Uri
import app.files.FileItem
import app.search.files.SearchGridItem
import app.search.files.SearchLinearItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The file search screen. The strategies are the ones SearchViewState records its commands with.
 */
interface SearchView : MvpView {

    /**
     * AddToEndSingle keeps only the latest call of each command and replays it to a reattached
     * view. OneExecution calls run once and are never replayed.
     */
    @AddToEndSingle
    fun changeSortIcon(icon: Drawable?)

    @AddToEndSingle
    fun repeatSearch()

    @OneExecution
    fun onImageClick(imagePath: String)

    @OneExecution
    fun sendResultOnSearch(filterQuery: String)

    @OneExecution
    fun onMediaClick(position: Int, filePath: String)

    @OneExecution
    fun onPdfClick(pdfPath: String, pdfTitle: String)

    @OneExecution
    fun sendShowFileResult(filePath: String)

    @AddToEndSingle
    fun updateGridLayout(list: List<SearchGridItem>)

    @OneExecution
    fun showBottomDialog(file: FileItem)

    @OneExecution
    fun initSearch()

    @AddToEndSingle
    fun changeToolbarLayoutIcon(icon: Drawable?)

    @AddToEndSingle
    fun updateLinearLayout(list: List<SearchLinearItem>)

    /**
     * Being AddToEndSingle, this is replayed every time the view attaches again.
     */
    @AddToEndSingle
    fun hideKeyboard()

    @OneExecution
    fun onFileClick(uri: Uri, filePath: String)

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @AddToEndSingle
    fun showNotice(show: Boolean)
}
