/*
 * Registers BreadCrumbsViewHolder for String items and passes the callback on to BaseAdapter.
 */
package breadcrumbs

import android.os.Bundle
import app.base.BaseAdapter

class BreadCrumbsAdapter(
    callback: (Any?, Bundle?) -> Unit
) : BaseAdapter(callback) {

    init {
        register(String::class, ::BreadCrumbsViewHolder)
    }
}
