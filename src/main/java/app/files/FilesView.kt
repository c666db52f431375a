/*
 * Commands the presenter sends to FilesFragment. OneExecution commands run once and are not
 * replayed when the view reattaches, which suits navigation and one-off results. AddToEndSingle
 * keeps only the latest call of each such method and replays it, so the toolbar icons and the
 * banner state are restored after the view is recreated.
 */
package app.files

import android.graphics.drawable.Drawable
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface FilesView : MvpView {

    @OneExecution
    fun selectTab(position: Int)

    @OneExecution
    fun updateToolbar(position: Int)

    @OneExecution
    fun open(requestKey: String)

    @OneExecution
    fun showDialog()

    @AddToEndSingle
    fun setSortIcon(drawable: Drawable)

    @AddToEndSingle
    fun setDisplayTypeIcon(drawable: Drawable)

    @AddToEndSingle
    fun setBannerVisible(isVisible: Boolean)

    @OneExecution
    fun clearResult(requestKey: String)

    @OneExecution
    fun showCreateFolderRequest()

    @OneExecution
    fun showFile(filePath: String)

    /**
     * The search box's tap: opens the search with the current tab's request key (as open).
     */
    @OneExecution
    fun sendRequestKey(requestKey: String)
}
