/*
 * Abstract base that gives each DownloadListener callback listed below an empty body, so a
 * subclass overrides only the events it handles and silently ignores the rest.
 */
package app.download2

import app.download2.core.DownloadBlock

abstract class DownloadListenerAdapter : DownloadListener {
    override fun onQueued(download: Download, waitingOnNetwork: Boolean)  { }
    override fun onCompleted(download: Download) { }
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) { }
    override fun onPaused(download: Download) { }
    override fun onResumed(download: Download) { }
    override fun onCancelled(download: Download) { }
    override fun onRemoved(download: Download) { }
    override fun onDeleted(download: Download) { }
    /**
     * Block-level updates arrive together with the total block count.
     */
    override fun onDownloadBlockUpdated(
        download: Download,
        downloadBlock: DownloadBlock,
        totalBlocks: Int
    ) { }
    /**
     * throwable is nullable, so an override must handle an error that is reported without any
     * exception attached.
     */
    override fun onError(
        download: Download,
        error: Error,
        throwable: Throwable?
    ) { }
    override fun onWaitingNetwork(download: Download) { }
    override fun onStarted(
        download: Download,
        downloadBlocks: List<DownloadBlock>,
        totalBlocks: Int
    ) { }
}
