/*
 * Feeds the downloads screen: on first view attach it observes the stored downloads, sorts each
 * emitted list, turns every entry into a display item and pushes the result to the view. Data
 * flows from the database DAO through DownloadListFlow, which orders the list by state and then by
 * recency, into DownloadItemFlow, which builds progress, size, format and remaining-time text
 * using the presenter's context. Every emitted list also toggles the empty state and the clear
 * button. Click handlers choose between the player, the item menu and the clear confirmation
 * dialog.
 */
package com.example.savefromNew.downloads

import android.content.Context
import app.analytics.AnalyticsManager
import app.downloads.DownloadEntity
import app.downloads.items.DownloadItem
import app.downloads.ui.DownloadsView
import app.files.FilesListHolder
import app.util.isAudioFile
import app.util.isVideoFile
import com.example.savefromNew.R
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.service.downloads.DownloadsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import java.io.File

class DownloadsPresenter(
    private val context: Context,
    val database: Database,
    private val analyticsManager: AnalyticsManager,
    repository: FilesListHolder
    ) : MvpPresenter<DownloadsView>() {

    override fun onFirstViewAttach() {
        // flowOn affects only the upstream, so the DAO observation runs on IO while sorting and
        // mapping run in the collector's context; distinctUntilChanged drops a list equal to the
        // previous one.
        val downloadsFlow = database.dao().observeDownloads()
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()

        val downloadListFlow = DownloadListFlow(downloadsFlow)
        val downloadItemUiFlow = DownloadItemFlow(downloadListFlow, this)

        // Collection runs in presenterScope, so each new list reaches the view for as long as that
        // scope is active.
        downloadItemUiFlow.onEach { result ->
            viewState.setVisibleEmptyState(result.isEmpty())
            viewState.setVisibleClearButton(result.isNotEmpty())
            viewState.updateDownloads(result)
        }.launchIn(presenterScope)
    }

    /**
     * A finished audio or video file plays in the player; any other row, or the row's menu button,
     * opens the item menu.
     */
    fun onItemClick(item: DownloadItem, openMenu: Boolean) {
        // The extension is taken from the file path, for example "song.mp3" gives "mp3".
        val extension = File(item.filePath).extension
        if (!openMenu && item.status == DownloadsManager.DownloadState.SUCCESS &&
            (isAudioFile(extension) || isVideoFile(extension))
        ) {
            viewState.openPlayer(item.filePath)
        } else {
            viewState.showBottomDialog(item)
        }
    }

    /** The toolbar's Clear asks first; DownloadsDialogClickListener clears on OK. */
    fun onClearClick() {
        viewState.showClearDialog()
    }

    private companion object {
        // Position of a download in the list by its state
        fun DownloadsManager.DownloadState.toSortOrder(): Int {
            // Lower numbers sort earlier; any state not listed, such as SUCCESS, gets 5 and goes
            // to the end.
            return when (this) {
                DownloadsManager.DownloadState.RUNNING -> 0
                DownloadsManager.DownloadState.PENDING -> 1
                DownloadsManager.DownloadState.PAUSED -> 2
                DownloadsManager.DownloadState.PREPARING -> 3
                DownloadsManager.DownloadState.ERROR -> 4
                else -> 5
            }
        }
    }

    /**
     * Wraps the upstream flow and re-emits each list sorted by state, with ties broken by
     * lastModified.
     */
    private class DownloadListFlow(
        private val flow: Flow<List<DownloadEntity>>
    ) : Flow<List<DownloadEntity>> {
        override suspend fun collect(collector: FlowCollector<List<DownloadEntity>>) {
            flow.collect { result ->
                collector.emit(result.sortedWith(IdTieBreakComparator(StatusComparator())))
            }
        }
    }

    private class StatusComparator : Comparator<DownloadEntity> {
        override fun compare(o1: DownloadEntity, o2: DownloadEntity): Int {
            return compareValues(o1.status.toSortOrder(), o2.status.toSortOrder())
        }
    }

    /**
     * Uses the wrapped comparator first and falls back to lastModified only on a tie.
     */
    private class IdTieBreakComparator(
        private val comparator: Comparator<DownloadEntity>
    ) : Comparator<DownloadEntity> {
        override fun compare(o1: DownloadEntity, o2: DownloadEntity): Int {
            // The arguments are swapped so larger timestamps sort first: two PAUSED items with
            // lastModified 200 and 100 end up in the order 200, 100.
            return comparator.compare(o1, o2)
                .takeIf { it != 0 } ?: compareValues(o2.lastModified, o1.lastModified)
        }
    }


    /**
     * Maps each sorted list of entities to DownloadItem rows, reading the presenter's context for
     * size formatting and string resources.
     */
    private class DownloadItemFlow(
        private val flow: Flow<List<DownloadEntity>>,
        private val presenter: DownloadsPresenter
    ) : Flow<List<DownloadItem>> {
        override suspend fun collect(collector: FlowCollector<List<DownloadItem>>) {
            // Progress is a whole percent computed in Long before toInt, for example 250 of 1000
            // bytes gives 25; a total of 0 gives 0 and so avoids dividing by zero.
            flow.collect { result ->
                collector.emit(result.map { download ->
                    val progress = if (download.totalSize > 0) {
                        (download.downloadedSize * 100 / download.totalSize).toInt()
                    }  else {
                        0
                    }
                    val totalSizeText = android.text.format.Formatter.formatFileSize(
                        presenter.context,
                        download.totalSize
                    )
                    val downloadedSizeText = android.text.format.Formatter.formatFileSize(
                        presenter.context,
                        download.downloadedSize
                    )

                    // Shows "downloaded / total" when both sizes are known, only the downloaded
                    // size when the total is 0, and an empty string when nothing has been
                    // downloaded yet.
                    val sizeText = when {
                        download.downloadedSize > 0 && download.totalSize > 0 -> "$downloadedSizeText / $totalSizeText"
                        download.totalSize > 0 -> ""
                        download.downloadedSize > 0 -> downloadedSizeText
                        else -> ""
                    }
                    // A download that needs conversion, or whose extension contains "mp3", shows
                    // the audio label; every other download shows its raw extension.
                    val format = if (download.needConvert || download.extension.contains("mp3")) {
                        presenter.context.getString(R.string.downloads_format_audio)
                    } else {
                        download.extension
                    }

                    // remainingTime is treated as milliseconds, and -1 means no estimate. Minutes
                    // wrap at 60, so hours are not shown: 125000 ms gives "2:05", and so does
                    // 3725000 ms.
                    val timeText = if (download.status != DownloadsManager.DownloadState.SUCCESS
                        && download.remainingTime != -1L) {
                        val min = (download.remainingTime / 1000 / 60) % 60
                        val seconds = (download.remainingTime / 1000) % 60
                        "%d:%02d".format(min, seconds)
                    } else {
                        ""
                    }

                    // lastModified also serves as the item's id.
                    DownloadItem(
                        id = download.lastModified,
                        url = download.url,
                        name = download.name,
                        format = format,
                        status = download.status,
                        progress = progress,
                        downloadedSizeText = sizeText,
                        timeText = timeText,
                        filePath = download.filePath
                    )
                })
            }
        }
    }

}
