/*
 * Handles fragment results for the media player by key, acting on the presenter's player, path
 * list and view state. Keys it does not recognise are ignored.
 */
package app.mediaplayer

import android.os.Bundle
import com.example.savefromNew.player.MediaPlayerPresenter
import com.example.savefromNew.player.updatePlayback

class FragmentResultHandler(
    private val presenter: MediaPlayerPresenter
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        presenter.run {
            when (key) {
                "request_key_remove_track_from_media_items" -> {
                    val position = bundle.getInt("bundle_key_position")
                    // The same position is removed from both the player's media items and
                    // filePaths, so the two lists stay index-aligned. For example, position 2
                    // drops the third entry of each.
                    exoPlayer.removeMediaItem(position)
                    filePaths.removeAt(position)
                }

                "request_key_update_orientation" -> {
                    viewState.updatePlayback(
                        isPortrait = isPortrait(),
                        isVideo = isCurrentVideo()
                    )
                }
            }
        }
    }
}
