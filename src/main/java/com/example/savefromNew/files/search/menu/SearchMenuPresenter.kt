/*
 * Handles the menu for one search result, read from the bundle as a Parcelable. Each action hands
 * that item's name or path to the view and then closes the menu. When the item is missing, every
 * action only closes the menu.
 */
package com.example.savefromNew.files.search.menu

import android.os.Bundle
import app.files.FileItem
import moxy.MvpPresenter
import app.searchmenu.SearchMenuView

class SearchMenuPresenter(bundle: Bundle) : MvpPresenter<SearchMenuView>() {
    private val item: FileItem? =
        bundle.getParcelable("argument_item")

    fun delete() {
        item?.let { viewState.showPathsDialog(it.name, listOf(it.path)) }
        viewState.close()
    }

    fun share() {
        item?.let { viewState.showShareDialog(listOf(it.path)) }
        viewState.close()
    }

    /**
     * Search hands the path to All files, which opens the file's folder.
     */
    fun showInFiles() {
        item?.let { viewState.showFile(it.path) }
        viewState.close()
    }
}
