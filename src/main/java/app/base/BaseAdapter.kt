package app.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * A list adapter that picks each item's holder by the item's class, as registered. Callers set
 * the items and then notify the adapter themselves.
 */
open class BaseAdapter(private val listener: (Any, Bundle) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * types and holderFactories run in parallel: a class's index in types is its view type and
     * also the index of its factory.
     */
    private val types = ArrayList<KClass<*>>()
    private val holderFactories = ArrayList<(ViewGroup) -> RecyclerView.ViewHolder>()
    private var list: MutableList<Any> = ArrayList()

    val items: List<Any>
        get() = list

    /**
     * If the same class is registered twice, the first factory is used, since indexOf returns the
     * first match.
     */
    fun <T : Any> register(type: KClass<T>, factory: (ViewGroup) -> RecyclerView.ViewHolder) {
        types.add(type)
        holderFactories.add(factory)
    }

    inline fun <reified T : Any> register(noinline factory: (ViewGroup) -> RecyclerView.ViewHolder) =
        register(T::class, factory)

    inline fun <reified T : Any> registerClass(noinline factory: (ViewGroup) -> RecyclerView.ViewHolder) =
        register(T::class, factory)

    // The adapter itself, under the names some adapters register their holders through.
    val factoryRegistry: BaseAdapter get() = this
    val registry: BaseAdapter get() = this

    fun setItems(items: List<Any>) {
        // This copies the list, so later changes to the caller's list don't reach the adapter.
        list = items.toMutableList()
    }

    /**
     * Nulls are dropped, so every item after a null moves down one position.
     */
    fun replaceItems(items: List<*>) = setItems(items.filterNotNull())

    fun setItem(position: Int, item: Any) {
        list[position] = item
    }

    override fun getItemCount(): Int = list.size

    /**
     * This matches the exact class. An item whose class isn't registered gets -1, and creating its
     * holder then fails.
     */
    override fun getItemViewType(position: Int): Int = types.indexOf(list[position]::class)

    /**
     * A factory must return a BaseViewHolder or the cast throws. All three listener names get the
     * same listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        holderFactories[viewType](parent).also {
            (it as BaseViewHolder).listener = listener
            it.onItemClick = listener
            it.itemListener = listener
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(list[position])
    }
}
