package playlistitem

/**
 * A queued file in the play queue panel; isCurrent marks the player's current item.
 */
data class PlaylistItem(
    val name: String,
    val path: String,
    val extension: String,
    val date: Long,
    val size: Long,
    val duration: Long,
    val isCurrent: Boolean,
    val isPlaying: Boolean
)
