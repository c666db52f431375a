/*
 * Moxy view contract for the video files screen. Methods marked OneExecution run once and are not
 * replayed when a view reattaches, fitting one-off events such as dialogs, opening the player or
 * starting a conversion. Methods marked AddToEndSingle keep only the latest call of each method in
 * the view state and replay it on reattach, so layout mode, banner visibility, converter progress
 * and the empty description survive view recreation.
 */
package app.files.video

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface VideoView : MvpView {
    @OneExecution fun showBottomDialog(title: String, path: String, extension: String, type: Int)
    @AddToEndSingle fun sendResultVisibleBanner(visible: Boolean)
    @AddToEndSingle fun setGridLayout()
    @OneExecution fun updateConvertButton(isVisible: Boolean, isEnabled: Boolean)
    @OneExecution fun updateAdapterItems(items: List<Any>, position: Int, selected: Boolean = false)
    @AddToEndSingle fun showConverterProgress(visible: Boolean)
    @OneExecution fun openPlayer(position: Int, path: String)
    @OneExecution fun startConvert()
    @AddToEndSingle fun showEmptyDescription(empty: Boolean)
    @OneExecution fun updateAdapterItem(item: Any, position: Int, selected: Boolean)
    @OneExecution fun setToolbarMenu(
        toolbar: Boolean,
        allSelected: Boolean,
        editMode: Boolean,
        count: Int,
        convertMode: Boolean
    )
    @AddToEndSingle fun setLinearLayout()
    @OneExecution fun showDeleteDialog(title: String, paths: List<String>)
    @OneExecution fun showSharingDialog(paths: List<String>)
}
