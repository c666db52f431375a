package com.example.savefromNew.files.search.menu

import android.os.Bundle
import app.files.FileItem
import moxy.MvpPresenter
import app.searchmenu.SearchMenuView

class SearchMenuPresenter(bundle: Bundle) : MvpPresenter<SearchMenuView>() {
    /**
     * Null when the bundle has no "argument_item".
     */
    private val item: FileItem? =
        bundle.getParcelable("argument_item")
}
