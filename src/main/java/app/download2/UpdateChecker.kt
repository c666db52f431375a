/*
 * Declares a download-control API: enqueue with success and error callbacks, pause, resume and
 * remove by id, listener registration, and lookup through a DownloadCallback; every method returns
 * UpdateChecker so calls can be chained.
 */
package app.download2

import app.download2.core.Callback
import app.download2.core.DownloadCallback

interface UpdateChecker {
    val listeners: Set<DownloadListener>
    fun enqueue(
        request: Request,
        success: Callback<Request>,
        error: Callback<Error>
    ): UpdateChecker
    fun pause(id: Int): UpdateChecker
    fun addListener(downloadListener: DownloadListener): UpdateChecker
    fun removeListener(downloadListener: DownloadListener): UpdateChecker
    fun removeAll(): UpdateChecker
    fun remove(id: Int): UpdateChecker
    fun resume(id: Int): UpdateChecker
    fun getDownload(id: Int, callback: DownloadCallback<Download>): UpdateChecker
}
