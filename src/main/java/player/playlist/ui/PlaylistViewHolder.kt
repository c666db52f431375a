package player.playlist.ui

import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.ItemClickListener
import app.util.getColorCompat
import app.util.isVideoFile
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ItemLinearLayoutFilesBinding
import playlistitem.PlaylistItem
import java.util.concurrent.TimeUnit

/**
 * A row of the play queue: the title (the current item in the accent colour), the duration, and
 * the menu icon.
 */
class PlaylistViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

    private val binding by viewBinding(ItemLinearLayoutFilesBinding::inflate)

    override fun bind(item: Any) {
        val playlistItem = item as PlaylistItem
        binding.title.text = playlistItem.name
        binding.title.setTextColor(
            context.getColorCompat(if (playlistItem.isCurrent) R.color.app_primary else R.color.black)
        )
        // Minutes are not capped at an hour: 3723000 ms shows "62:03".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(playlistItem.duration)
        // % 60 keeps the seconds within the minute: 125000 ms gives 2 and 5, shown as "2:05".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(playlistItem.duration) % 60
        binding.description.text = String.format("%d:%02d", minutes, seconds)
        binding.typeImage.setImageResource(
            if (isVideoFile(playlistItem.extension)) R.drawable.ic_files_type_video else R.drawable.ic_files_type_audio
        )
        // 1 marks a row click and 0 a menu-icon click for the click handler. Listeners are set on
        // every bind because holders are reused.
        itemView.setOnClickListener(ItemClickListener(this, item, 1))
        binding.ivMenu.setOnClickListener(ItemClickListener(this, item, 0))
    }
}
