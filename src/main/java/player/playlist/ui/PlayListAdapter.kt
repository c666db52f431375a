package player.playlist.ui

import android.os.Bundle
import app.base.BaseAdapter
import playlistitem.PlaylistItem

class PlayListAdapter(onClick: (Any, Bundle) -> Unit) : BaseAdapter(onClick) {
    init {
        // Only PlaylistItem has a holder registered here.
        register(PlaylistItem::class) { group -> PlaylistViewHolder(group) }
    }
}
