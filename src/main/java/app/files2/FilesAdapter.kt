package app.files2

import android.os.Bundle
import app.base.BaseAdapter

class FilesAdapter(
    binding: (item: Any, holder: Bundle) -> Unit,
) : BaseAdapter(binding) {

    /**
     * Each view object type maps to its own holder, so the two view objects must stay distinct
     * classes.
     */
    init {
        register<DocumentLinearViewObject>(::ListFileViewHolder)
        register<DocumentGridViewObject>(::GridFileViewHolder)
    }
}
