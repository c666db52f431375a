package app.base

import android.view.View
import androidx.core.os.bundleOf

/**
 * A cell's click: type 0 is the menu icon (action_show_menu true), any other type the whole
 * cell. The holder's listener gets the item and its position.
 */
class ItemClickListener(
    private val holder: BaseViewHolder,
    private val item: Any,
    private val type: Int
) : View.OnClickListener {
    /**
     * The position is read at click time, so it follows moves made after the listener was set.
     * With no listener, the click does nothing.
     */
    override fun onClick(view: View?) {
        holder.listener?.invoke(
            item,
            bundleOf("action_show_menu" to (type == 0), "item_position" to holder.position)
        )
    }
}

// The names the grid and list cells use for it.
typealias GridItemClickListener = ItemClickListener
typealias LinearItemClickListener = ItemClickListener
typealias GridClickListener = ItemClickListener
typealias ListClickListener = ItemClickListener
