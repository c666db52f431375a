package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base of the list cells. The cell's binding is inflated on first use into itemView, which takes
 * over the cell root's size and background, so tints set on holder.itemView show on the cell.
 * The adapter sets listener; clicks pass (item, Bundle{item_position, action_show_menu, ...}).
 */
abstract class BaseViewHolder(val parent: ViewGroup) :
    RecyclerView.ViewHolder(FrameLayout(parent.context)) {

    @JvmField
    var listener: ((Any, Bundle) -> Unit)? = null

    val context: Context
        get() = parent.context

    val holder: RecyclerView.ViewHolder
        get() = this

    abstract fun bind(item: Any)

    fun <T : ViewBinding> viewBinding(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T): Lazy<T> =
        lazy {
            val container = itemView as FrameLayout
            inflate(LayoutInflater.from(context), container, true).also { binding ->
                val root = binding.root
                container.layoutParams =
                    RecyclerView.LayoutParams(root.layoutParams.width, root.layoutParams.height)
                container.background = root.background
                root.background = null
            }
        }
}
