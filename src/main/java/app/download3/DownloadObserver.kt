/*
 * Keeps the latest download list and passes update events to registered listeners on the main
 * thread. dispatchUpdate stores the list in a volatile field, builds per-status lists, and then,
 * unless the reason is DOWNLOAD_BLOCK_UPDATED, posts a task that walks the listener set while
 * holding its lock. Code that adds or removes listeners has to lock the same set, because
 * iteration runs inside synchronized(listeners) on the main thread.
 */
package app.download3

import app.download2.Download
import app.download2.DownloadEventObserver
import app.download2.DownloadListener
import app.download2.DownloadStatus
import app.download4.UpdateReason
import app.threading.MainThreadHandler

class DownloadObserver(
    limit: Int,
    namespace: String
) : DownloadEventObserver {
    /**
     * Volatile, so threads other than the one calling dispatchUpdate read the newest list without
     * locking.
     */
    @Volatile
    var downloads: List<Download>? = null
    val listeners = mutableSetOf<DownloadListener>()

    fun dispatchUpdate(
        downloads: List<Download>,
        download: Download?,
        reason: UpdateReason,
    ) {
        this.downloads = downloads
        val others = downloads.filter { download ->
            download.status == DownloadStatus.QUEUED
        }
        val added = downloads.filter { download ->
            download.status == DownloadStatus.ADDED
        }
        val paused = downloads.filter { download ->
            download.status == DownloadStatus.PAUSED
        }
        val downloading = downloads.filter { download ->
            download.status == DownloadStatus.DOWNLOADING
        }
        val completed = downloads.filter { download ->
            download.status == DownloadStatus.COMPLETED
        }
        val cancelled = downloads.filter { download ->
            download.status == DownloadStatus.CANCELLED
        }
        val failed = downloads.filter { download ->
            download.status == DownloadStatus.FAILED
        }
        val deleted = downloads.filter { download ->
            download.status == DownloadStatus.DELETED
        }
        val removed = downloads.filter { download ->
            download.status == DownloadStatus.REMOVED
        }
        // Block-level updates still replace the stored list but are never delivered to listeners.
        if (reason != UpdateReason.DOWNLOAD_BLOCK_UPDATED) {
            MainThreadHandler.handler.post {
                synchronized(listeners) {
                    val iterator = listeners.iterator()
                    while (iterator.hasNext()) {
                        val listener = iterator.next()
                        listener.onUpdate(downloads, reason)
                        // onDownloadUpdate fires only when a specific download was passed; with
                        // null, each listener gets only onUpdate.
                        download?.run { listener.onDownloadUpdate(downloads, download, reason) }
                    }
                }
            }
        }
    }
}
