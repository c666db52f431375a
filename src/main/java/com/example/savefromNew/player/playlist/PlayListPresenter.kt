package com.example.savefromNew.player.playlist

import android.content.Context
import com.google.android.exoplayer2.k_2
import app.files.FilesListHolder
import moxy.MvpPresenter
import player.playlist.ui.PlayListView
import playlistitem.PlaylistItem

class PlayListPresenter(
    context: Context,
    private val repository: FilesListHolder,
    private val exoPlayer: k_2
) : MvpPresenter<PlayListView>() {

    override fun onFirstViewAttach() {
        showCurrentTitle()
    }

    fun showCurrentTitle() {
        // Indexes files only when O() is above 0 and below the file count, and Q() is not the last
        // index.
        if (exoPlayer.Q() != repository.files.lastIndex && repository.files.isNotEmpty() && exoPlayer.O() < repository.files.size && exoPlayer.O() > 0) {
            viewState.showNextTrack(repository.files[exoPlayer.O()].name)
        }
    }

    fun showPlaylist() {
        viewState.showPlaylist(
            repository.files.map {
                // Marks an item as current when its path equals the path of the file at Q(); Q()
                // must be within files' bounds.
                PlaylistItem(
                    it.name,
                    it.path,
                    it.extension,
                    it.date,
                    it.size,
                    it.duration,
                    it.path == repository.files[exoPlayer.Q()].path,
                    exoPlayer.isPlaying
                )

            }, exoPlayer.Q()
        )


    }
}
