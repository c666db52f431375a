package app.search.files

import android.os.Bundle
import app.base.BaseDelegateAdapter

/**
 * The block callback is passed to the base adapter; item types not registered below have no view
 * holder here.
 */
class SearchDelegateAdapter(block: (item: Any, data: Bundle?) -> Unit) : BaseDelegateAdapter(block) {
    init {
        // Each item type is bound to the view holder that displays it
        register(SearchLinearItem::class, ::LinearFileViewHolder)
        register(SearchGridItem::class, ::GridFileViewHolder)
    }
}
