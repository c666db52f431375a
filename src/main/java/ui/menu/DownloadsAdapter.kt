package ui.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.R
import com.example.savefromNew.common.service.downloads.DownloadsManager

/**
 * The Downloads list. A tap on a row reports the item with openMenu = false, a tap on its menu
 * button with openMenu = true.
 */
class DownloadsAdapter(
    private val onItemClick: (item: DownloadItem, openMenu: Boolean) -> Unit
) : RecyclerView.Adapter<DownloadsAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var currentItems: List<DownloadItem> = emptyList()

    /**
     * Lets the caller read the current list as the old side of a diff.
     */
    val items: List<DownloadItem> get() = currentItems

    /** Replaces the items; the caller dispatches the changes (DiffUtil) itself. */
    fun setItems(items: List<DownloadItem>) {
        // No notify here: set the items before dispatching the diff, so the adapter's size matches
        // the changes it reports.
        currentItems = items
    }

    override fun getItemCount() = currentItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_downloads, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentItems[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails at once if item_downloads lacks one of these ids.
         */
        private val name: TextView = view.findViewById<TextView>(R.id.tv_download_name)!!
        private val format: TextView = view.findViewById<TextView>(R.id.tv_download_format)!!
        private val size: TextView = view.findViewById<TextView>(R.id.tv_download_size)!!
        private val time: TextView = view.findViewById<TextView>(R.id.tv_download_time)!!
        private val progress: ProgressBar = view.findViewById<ProgressBar>(R.id.pb_download_progress)!!
        private val menu: ImageView = view.findViewById<ImageView>(R.id.iv_download_menu)!!

        fun bind(item: DownloadItem) {
            name.text = item.name
            format.text = item.format
            size.text = item.downloadedSizeText
            time.text = item.timeText
            // The bar shows while the download is not finished or failed.
            progress.isVisible = item.status != DownloadsManager.DownloadState.SUCCESS &&
                    item.status != DownloadsManager.DownloadState.ERROR
            progress.progress = item.progress
            // Listeners are set on every bind so a recycled row reports its new item, not the old
            // one.
            itemView.setOnClickListener { onItemClick(item, false) }
            menu.setOnClickListener { onItemClick(item, true) }
        }
    }
}
