/*
 * Stand-in for the Fetch2 download library (com.tonyodev.fetch2), which is not served. Own code
 * with only the members this app calls; the transfers are done by OkHttp (FetchImpl).
 */
package com.tonyodev.fetch2

import com.tonyodev.fetch2core.DownloadBlock

/** Download events; the stand-in calls them on the main thread. */
interface FetchListener {
    fun onQueued(download: Download, waitingOnNetwork: Boolean)
    fun onCompleted(download: Download)
    fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long)
    fun onPaused(download: Download)
    fun onResumed(download: Download)
    /**
     * FetchImpl here never calls this, onWaitingNetwork or onDownloadBlockUpdated, which Fetch
     * does.
     */
    fun onCancelled(download: Download)
    fun onRemoved(download: Download)
    fun onDeleted(download: Download)
    fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int)
    fun onError(download: Download, error: Error, throwable: Throwable?)
    fun onWaitingNetwork(download: Download)
    fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int)

    /** Group updates (the app's app/download3/DownloadObserver sends them); no-ops here. */
    fun onUpdate(downloads: List<Download>, reason: com.tonyodev.fetch2core.Reason) {}

    fun onDownloadUpdate(downloads: List<Download>, download: Download, reason: com.tonyodev.fetch2core.Reason) {}
}
