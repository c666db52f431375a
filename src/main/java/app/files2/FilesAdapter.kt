/*
 * Chooses the view holder by item class: linear objects become list rows and grid objects become
 * grid cells, all sharing one binding callback.
 */
package app.files2

import android.os.Bundle
import base.BaseAdapter

class FilesAdapter(
    binding: (item: Any, holder: Bundle) -> Unit,
) : BaseAdapter(binding) {

    init {
        registerClass<DocumentLinearViewObject>(::ListFileViewHolder)
        registerClass<DocumentGridViewObject>(::GridFileViewHolder)
    }
}
