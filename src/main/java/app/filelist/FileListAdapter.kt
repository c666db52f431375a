package app.filelist

import android.os.Bundle
import app.base.BaseAdapter

/**
 * Each view-object class maps to its own holder, so linear and grid items render differently.
 */
class FileListAdapter(bind: (Any, Bundle) -> Unit) : BaseAdapter(bind) {
    init {
        register<AllFilesLinearViewObject>(::LinearFileViewHolder)
        register<AllFilesGridViewObject>(::GridFileViewHolder)
    }
}
