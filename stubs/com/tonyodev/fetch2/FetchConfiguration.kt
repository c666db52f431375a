/*
 * Stand-in for the Fetch2 download library (com.tonyodev.fetch2), which is not served. Own code
 * with only the members this app calls; the transfers are done by OkHttp (FetchImpl).
 */
package com.tonyodev.fetch2

import android.content.Context
import com.tonyodev.fetch2core.Downloader

class FetchConfiguration private constructor(
    val appContext: Context,
    val namespace: String,
    val concurrentLimit: Int,
    val progressReportingIntervalMillis: Long,
    val httpDownloader: Downloader?,
    val autoRetryMaxAttempts: Int
) {
    class Builder(context: Context) {
        private val appContext = context.applicationContext ?: context
        private var namespace = "LibGlobalFetchLib"
        private var concurrentLimit = 1
        private var progressReportingIntervalMillis = 2_000L
        private var httpDownloader: Downloader? = null
        private var autoRetryMaxAttempts = 0

        fun setNamespace(namespace: String) = apply { this.namespace = namespace }
        fun setDownloadConcurrentLimit(limit: Int) = apply { concurrentLimit = limit }
        fun setProgressReportingInterval(millis: Long) = apply { progressReportingIntervalMillis = millis }
        fun setHttpDownloader(downloader: Downloader) = apply { httpDownloader = downloader }
        fun setAutoRetryMaxAttempts(attempts: Int) = apply { autoRetryMaxAttempts = attempts }

        // Persistence, hash checks and network watching are not part of the stand-in.
        fun enableAutoStart(enabled: Boolean) = this
        fun enableFileExistChecks(enabled: Boolean) = this
        fun enableHashCheck(enabled: Boolean) = this
        fun enableRetryOnNetworkGain(enabled: Boolean) = this

        fun build() = FetchConfiguration(
            appContext, namespace, concurrentLimit, progressReportingIntervalMillis,
            httpDownloader, autoRetryMaxAttempts
        )
    }
}
