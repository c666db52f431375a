package breadcrumbs

import android.os.Bundle
import app.base.BaseAdapter

class BreadCrumbsAdapter(
    callback: (Any?, Bundle?) -> Unit
) : BaseAdapter<String?>(callback) {

    init {
        // Maps String items to breadcrumb holders; null items have no registered holder here.
        viewHolders.register(String::class, ::BreadCrumbsViewHolder)
    }
}
