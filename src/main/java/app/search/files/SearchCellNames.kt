package app.search.files

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder

/**
 * The name the search result cells use for the holder itself.
 */
val BaseViewHolder.viewHolder: RecyclerView.ViewHolder
    get() = this
