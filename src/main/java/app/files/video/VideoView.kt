package app.files.video

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface VideoView : MvpView {
    @OneExecution fun notifyDataChanged()
    @OneExecution fun showFiles(files: List<Any>, position: Int = -1, scroll: Boolean = false)
    @OneExecution fun updateSelectMode(selectMode: Boolean, visible: Boolean)
    @OneExecution fun showSharedFiles(name: String, paths: List<String>)
    @OneExecution fun setConvertModeState(
        isEnabled: Boolean,
        isAnimate: Boolean,
        needResConv: Boolean,
        position: Int,
        fromDownloads: Boolean
    )
    @OneExecution fun updateFileItem(item: Any, position: Int, isListView: Boolean)
    @OneExecution fun scrollToFile(position: Int, name: String)
    @OneExecution fun showSelectedFiles(files: List<String>)
    @OneExecution fun showVideoInfo(name: String, path: String, date: String, position: Int)

    @AddToEndSingle fun showEmpty()
    @AddToEndSingle fun showLoading()
    @AddToEndSingle fun setSelectModeVisible(visible: Boolean)
    @AddToEndSingle fun setSortEnabled(enabled: Boolean)
    @AddToEndSingle fun setToolbarVisible(enabled: Boolean)
}
