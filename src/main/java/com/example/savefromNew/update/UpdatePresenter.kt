/*
 * Downloads the update APK from the URL in the "extra_url" argument into DOWNLOAD_DIR using Fetch.
 * It reports progress, errors and completion to UpdateView. Each startDownload call enqueues a
 * request and then registers a new listener, which is removed again on error. When the presenter
 * is destroyed, the Fetch instance is closed.
 */
package com.example.savefromNew.update

import app.analytics.AnalyticsManager
import android.os.Bundle
import android.os.Environment
import moxy.MvpPresenter
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import views.UpdateView
import java.io.File

class UpdatePresenter(
    argument: Bundle,
    private val fetch: Fetch,
    @JvmField val analyticsManager: AnalyticsManager
) : MvpPresenter<UpdateView>() {
    private var downloadRequest: Request? = null

    private val url: String = argument.getString("extra_url") ?: ""

    fun startDownload() {
        val saveTo = File(DOWNLOAD_DIR, "downloadHelper.apk")

        downloadRequest = Request(url, saveTo.path)

        downloadRequest?.also {
            it.priority = Priority.NORMAL
            it.networkType = NetworkType.ALL
            // A repeated download to the same path overwrites the earlier request and file instead
            // of being rejected.
            it.enqueueAction = EnqueueAction.REPLACE_EXISTING
        }

        downloadRequest?.let {
            // The callbacks are left empty; outcomes arrive only through the listener registered
            // below.
            fetch.enqueue(it, { }, { })
        }

        val fetchListener = object : AbstractFetchListener() {
            override fun onError(download: Download, error: Error, throwable: Throwable?) {
                throwable?.printStackTrace()
                // Back to the info with its Update button; a retry adds a listener of its own.
                fetch.removeListener(this)
                viewState.showDownloadError()
            }

            override fun onProgress(
                download: Download,
                etaInMilliSeconds: Long,
                downloadedBytesPerSecond: Long,
            ) {
                // The count is multiplied before dividing so integer division keeps precision; for
                // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                val progress = (download.downloaded * 100 / download.total).toInt()
                viewState.updateProgress(progress)
            }

            override fun onCompleted(download: Download) {
                // Rebuilds the same path as saveTo, so the two must stay in step.
                viewState.openApk("$DOWNLOAD_DIR/downloadHelper.apk")
            }
        }
        fetch.addListener(fetchListener)
    }

    override fun onDestroy() {
        // Closes the injected Fetch, so it must not be used after this presenter is gone.
        fetch.close()
    }

    override fun onFirstViewAttach() {
        analyticsManager.logEvent("app_outdated_show")
    }

    companion object {
        /**
         * Computed once when the class loads, from the external storage root.
         */
        val DOWNLOAD_DIR = Environment.getExternalStorageDirectory().toString() +
                "/DownloadHelper"
    }
}
