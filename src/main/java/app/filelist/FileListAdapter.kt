/*
 * Maps each entry class to the holder constructor that binds it, and hands the click callback to
 * DelegateAdapter.
 */
package app.filelist

import android.os.Bundle
import app.base.DelegateAdapter

class FileListAdapter(onItemClick: (Any, Bundle) -> Unit) : DelegateAdapter(onItemClick) {
    init {
        register<AllFilesLinearViewObject>(::LinearFileViewHolder)
        register<AllFilesGridViewObject>(::GridFileViewHolder)
    }
}
