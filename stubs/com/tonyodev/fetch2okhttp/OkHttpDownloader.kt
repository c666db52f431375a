/*
 * Stand-in for Fetch2's fetch2okhttp (com.tonyodev.fetch2okhttp), which is not served. Own code
 * with only the members this app calls: it hands the OkHttp client to the stand-in Fetch.
 */
package com.tonyodev.fetch2okhttp

import com.tonyodev.fetch2core.Downloader
import okhttp3.OkHttpClient

/**
 * PARALLEL is kept but ignored here, whereas Fetch would split the file into ranges.
 */
class OkHttpDownloader(
    okHttpClient: OkHttpClient? = null,
    val fileDownloaderType: Downloader.FileDownloaderType = Downloader.FileDownloaderType.SEQUENTIAL
) : Downloader {
    val client: OkHttpClient = okHttpClient ?: OkHttpClient()
}
