package ui.menu

import androidx.recyclerview.widget.DiffUtil

/** Rows are the same download when their ids match; their contents when every field matches. */
class DownloadsDiffCallback(
    private val oldItems: List<DownloadItem>,
    private val newItems: List<DownloadItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
