/*
 * Holds the document list for a Moxy view, sorts it by the saved sort preference and renders it as
 * list or grid rows with selection state. Document emissions and layout changes both end in
 * sortAndShow, which rebuilds every row and empties selectedItems. Selection changes reach the
 * toolbar through updateSelectionView.
 */
package com.example.savefromNew.files.document

import android.content.Context
import app.analytics.AnalyticsManager
import com.example.savefromNew.R
import app.documents.GetDocumentsUseCase
import app.ui.documents.DocumentsView
import app.files2.GridFileItem
import app.files2.ListFileItem
import app.files.DateAscComparator
import app.files.DateDescComparator
import app.files.FileItem
import app.files.FilesDataStore
import app.files.NameAscComparator
import app.files.NameDescComparator
import app.files.SizeAscComparator
import app.files.SizeDescComparator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import preferences.PreferencesManager
import sorting.SortType
import kotlinx.coroutines.flow.distinctUntilChanged

class DocumentPresenter(
    @JvmField val context: Context,
    private val dataStore: FilesDataStore,
    private val getDocumentsUseCase: GetDocumentsUseCase,
    private val preferencesManager: PreferencesManager,
    val analyticsManager: AnalyticsManager,
) : MvpPresenter<DocumentsView>() {

    /**
     * Current rows in display order. Each document emission replaces it and sortAndShow re-sorts
     * it, so row positions index into it.
     */
    var fileItems: MutableList<FileItem> = arrayListOf()
    /**
     * Items the user has picked. sortAndShow empties it on every call, and updateSelectionView
     * compares its size with fileItems.size.
     */
    @JvmField var selectedItems: MutableList<FileItem> = arrayListOf()

    var selectionMode : Boolean = false
    /**
     * 0 renders list rows and any other value renders grid rows, though selectItem redraws a row
     * only for 0 or 1.
     */
    var viewMode = 0

    /**
     * Does nothing outside selection mode. Otherwise the toolbar gets updateToolbar(false, false,
     * false, 0) and all rows are redrawn grey and unchecked from position 0.
     */
    fun clearSelection(){
        if (selectionMode){
            selectionMode = false
            selectedItems.clear()
            updateSelectionView()
            sortAndShow(0)
        }
    }

    /**
     * Every emission of the document flow replaces fileItems, hides loading, shows the empty state
     * when the list is empty, then re-sorts with the given position and selectAll.
     */
    fun loadDocuments(selectAll : Boolean, position: Int){
        getDocumentsUseCase.observeAll().onEach{
            fileItems = it.toMutableList()
            viewState.showLoading(false)
            viewState.showEmptyState(fileItems.isEmpty())
            sortAndShow(position,selectAll)
        }.launchIn(presenterScope)
    }

    /**
     * position must be below fileItems.size, and negative values are ignored. The row is redrawn
     * green, checked and in selection mode, then the toolbar count updates.
     */
    fun selectItem(position: Int){
        if (position >= 0 ){
            selectedItems.add(fileItems[position])
            with(fileItems[position]){
                if (viewMode ==  0){
                    viewState.updateItem(ListFileItem(name,path,extension,date, size, duration, R.color.downloads_item_green,true,true), position,true)
                    updateSelectionView()
                }else if (viewMode ==  1){
                    viewState.updateItem(GridFileItem(name,path,extension,date, size, duration, R.color.downloads_item_green,true,true), position,true)
                    updateSelectionView()
                }
            }

        }
    }

    /**
     * Sorting runs before rows are built, so the view and fileItems share one order. With
     * selectionMode true and selectAll false, rows are green and unchecked and selectedItems stays
     * empty. selectAll fills selectedItems even when selectionMode is false, though then no row
     * shows a check.
     */
    fun sortAndShow(position: Int,selectAll: Boolean = false) {
        fileItems = when (preferencesManager.getSortType()) {
            SortType.NAME_ASC -> fileItems.sortedWith(NameAscComparator())
            SortType.DATE_ASC -> fileItems.sortedWith(DateAscComparator())
            SortType.SIZE_ASC -> fileItems.sortedWith(SizeAscComparator())
            SortType.NAME_DESC -> fileItems.sortedWith(NameDescComparator())
            SortType.DATE_DESC -> fileItems.sortedWith(DateDescComparator())
            SortType.SIZE_DESC -> fileItems.sortedWith(SizeDescComparator())
        }.toMutableList()
        selectedItems.clear()
        if (viewMode== 0 ){
            viewState.setLinearLayoutManager()
            viewState.setItems(fileItems.map { with(it){
                ListFileItem(name, path, extension, date, size, duration, if (selectionMode) R.color.downloads_item_green else R.color.downloads_item_grey, if (selectionMode && selectAll) true else false, selectionMode)
            } },position)
        } else {
            viewState.setGridLayoutManager()
            viewState.setItems(fileItems.map {
                with(it){GridFileItem(name, path, extension, date, size, duration, if (selectionMode) R.color.downloads_item_green else R.color.downloads_item_grey, if (selectionMode && selectAll) true else false, selectionMode)}
            },position)
        }
        if(selectAll){
            selectedItems.addAll(fileItems)
        }
    }

    fun updateSelection(position: Int, selectAll: Boolean) {
        sortAndShow(position, selectAll)
    }

    fun updateToolbarMenu() {
        updateSelectionView()
    }

    fun onActionClick() {
        clearSelection()
    }

    /**
     * With 5 rows and 2 selected this gives updateToolbar(true, false, selectionMode, 2), and with
     * 5 of 5 it gives (true, true, selectionMode, 5). With none selected it gives (false, false,
     * selectionMode, 0).
     */
    fun updateSelectionView(){
        if (selectedItems.isNotEmpty() && selectedItems.size != fileItems.size){
            viewState.updateToolbar(true, false, selectionMode, selectedItems.size)
        }else if (selectedItems.isNotEmpty() && selectedItems.size == fileItems.size){
            viewState.updateToolbar(true, true, selectionMode, selectedItems.size)
        }else if (selectedItems.isEmpty() && selectionMode){
            viewState.updateToolbar(false, false, selectionMode, selectedItems.size)
        }else if (selectedItems.isEmpty() && !selectionMode){
            viewState.updateToolbar(false, false, false, selectedItems.size)
        }
    }

    /**
     * distinctUntilChanged skips repeated layout values, so only a real switch sets viewMode and
     * redraws from position 0. That redraw also clears selectedItems.
     */
    override fun onFirstViewAttach() {
        dataStore.layoutTypeFlow.distinctUntilChanged().onEach{
            viewMode = it
            sortAndShow(0)
        }.launchIn(presenterScope)
    }
}
