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
    var listener: @JvmSuppressWildcards ((Any, Bundle) -> Unit)? = null

    // The same listener under the names some cell listeners read it by; the adapter sets all.
    @JvmField
    var onItemClick: @JvmSuppressWildcards ((Any, Bundle) -> Unit)? = null

    @JvmField
    var itemListener: @JvmSuppressWildcards ((Any, Bundle) -> Unit)? = null

    /**
     * The position is read when this is called, and it is -1 (NO_POSITION) while the holder has
     * none.
     */
    fun getItemPosition(): Int = position

    fun itemPosition(): Int = position

    val context: Context
        get() = parent.context

    val holder: RecyclerView.ViewHolder
        get() = this

    abstract fun bind(item: Any)

    fun <T : ViewBinding> viewBinding(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T): Lazy<T> =
        lazy {
            // Inflation runs on the first read of the delegate, and the binding goes into the
            // holder's own FrameLayout.
            val container = itemView as FrameLayout
            inflate(LayoutInflater.from(context), container, true).also { binding ->
                val root = binding.root
                // RecyclerView lays out the container rather than the binding root, so the
                // container takes the root's width and height.
                container.layoutParams =
                    RecyclerView.LayoutParams(root.layoutParams.width, root.layoutParams.height)
                // The background is moved, not shared. It is drawn only on itemView, where tints
                // apply, and not a second time under the root.
                container.background = root.background
                root.background = null
            }
        }

    // viewBinding under the names some cells use.
    fun <T : ViewBinding> bindingLazy(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T) = viewBinding(inflate)

    fun <T : ViewBinding> bindView(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T) = viewBinding(inflate)

    @Suppress("FunctionName")
    fun <T : ViewBinding> ViewBindingDelegate(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T) =
        viewBinding(inflate)
}
