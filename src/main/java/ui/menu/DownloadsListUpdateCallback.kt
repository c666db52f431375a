package ui.menu

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes the list changes on to the adapter; a row inserted at the top scrolls the list up so the
 * newest download is in view.
 */
class DownloadsListUpdateCallback(
    private val adapter: RecyclerView.Adapter<*>,
    private val recyclerView: RecyclerView
) : ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(position, count)
        // Only an insert at the top scrolls; inserts lower down keep the current position.
        if (position == 0) recyclerView.scrollToPosition(0)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // The payload is passed on so a bind can update part of a row.
        adapter.notifyItemRangeChanged(position, count, payload)
    }
}
