/*
 * Drives the playlist screen from the shared FilesListHolder list and the ExoPlayer's position. It
 * builds one row per file, marks the row that matches the player's current item, and names the
 * upcoming track. The list is mutable shared state, and a queue removal shrinks it in place, so
 * list positions must stay aligned with the player's item indices.
 */
package com.example.savefromNew.player.playlist

import android.content.Context
import android.os.Bundle
import com.example.savefromNew.player.currentMediaItemIndex
import com.example.savefromNew.player.nextMediaItemIndex
import com.google.android.exoplayer2.ExoPlayer
import app.files.FilesListHolder
import moxy.MvpPresenter
import player.playlist.ui.PlayListView
import playlistitem.PlaylistItem

class PlayListPresenter(
    context: Context,
    private val repository: FilesListHolder,
    private val exoPlayer: ExoPlayer
) : MvpPresenter<PlayListView>() {

    override fun onFirstViewAttach() {
        showCurrentTitle()
    }

    fun showCurrentTitle() {
        // The next title appears only when the current item is not the last and the next index
        // lies from 1 up to size minus 1; e.g. with 3 files and current 0, next 1 shows
        // files[1].name, while current 2 or a next index of 0 shows nothing.
        if (exoPlayer.currentMediaItemIndex != repository.files.lastIndex && repository.files.isNotEmpty() && exoPlayer.nextMediaItemIndex < repository.files.size && exoPlayer.nextMediaItemIndex > 0) {
            viewState.showNextTrack(repository.files[exoPlayer.nextMediaItemIndex].name)
        }
    }

    fun showPlaylist() {
        viewState.showPlaylist(
            repository.files.map {
                // Rows are marked current by path equality, so duplicate paths mark several rows,
                // and every row carries the same player-wide isPlaying flag.
                PlaylistItem(
                    it.name,
                    it.path,
                    it.extension,
                    it.date,
                    it.size,
                    it.duration,
                    it.path == repository.files[exoPlayer.currentMediaItemIndex].path,
                    exoPlayer.isPlaying
                )

            }, exoPlayer.currentMediaItemIndex
        )


    }

    /**
     * A tap plays that track; the menu icon opens the track's menu.
     */
    fun onItemClick(item: Any, bundle: Bundle) {
        // An argument that is not a PlaylistItem throws ClassCastException here.
        val playlistItem = item as PlaylistItem
        val position = bundle.getInt("item_position")
        // A missing flag reads as false and a missing position as 0, so an incomplete bundle
        // closes with position 0.
        if (bundle.getBoolean("action_show_menu")) {
            viewState.showTrackMenu(playlistItem.name, playlistItem.path, playlistItem.extension, position, playlistItem.isCurrent)
        } else {
            viewState.closeWithResult(position)
        }
    }

    /**
     * The player's track change refreshes the next title and the marks; a removal from the track
     * menu goes to the player, then out of the list.
     */
    fun onFragmentResult(key: String, bundle: Bundle) {
        // Keys other than these two are ignored.
        when (key) {
            "request_key_display_next_track" -> {
                showCurrentTitle()
                showPlaylist()
            }
            "request_key_remove_track_from_queue" -> {
                val position = bundle.getInt("bundle_key_position")
                // The position goes out before removeAt, because removal shifts later entries
                // down; removing 1 from [a, b, c] leaves c at 1.
                viewState.sendRemoveResult(position)
                repository.files.removeAt(position)
                showPlaylist()
            }
        }
    }
}
