/*
 * Stand-in for the Fetch2 download library (com.tonyodev.fetch2), which is not served. Own code
 * with only the members this app calls: each request is fetched with OkHttp on a worker thread
 * (as many at once as the configured concurrent limit) and every event is posted to the
 * listeners on the main thread.
 */
package com.tonyodev.fetch2

import android.os.Handler
import android.os.Looper
import app.download2.DownloadListener
import app.download2.core.Callback
import app.download2.core.DownloadCallback
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

internal class FetchImpl(private val configuration: FetchConfiguration) : Fetch {

    /**
     * Any Downloader other than OkHttpDownloader is ignored here, whereas Fetch would download
     * through it.
     */
    private val client: OkHttpClient =
        (configuration.httpDownloader as? OkHttpDownloader)?.client ?: OkHttpClient()

    /**
     * Transfers start in submission order. Priority and network type are ignored here, unlike
     * Fetch, which orders by priority and waits for the allowed network.
     */
    private val executor = Executors.newFixedThreadPool(maxOf(1, configuration.concurrentLimit))

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Downloads live only in memory and vanish with this instance; Fetch keeps them in a database
     * per namespace.
     */
    private val downloads = ConcurrentHashMap<Int, DownloadInfo>()

    private val listenerSet = CopyOnWriteArraySet<FetchListener>()

    override val listeners: Set<DownloadListener> get() = listenerSet

    override fun getListenerSet(): Set<FetchListener> = listenerSet.toSet()

    override fun addListener(downloadListener: DownloadListener): Fetch {
        listenerSet.add(downloadListener)
        return this
    }

    override fun removeListener(downloadListener: DownloadListener): Fetch {
        listenerSet.remove(downloadListener)
        return this
    }

    override fun enqueue(request: Request, success: Callback<Request>, error: Callback<Error>): Fetch {
        val existing = downloads[request.id]
        val info = synchronized(this) {
            if (existing != null && (existing.status == Status.QUEUED || existing.status == Status.DOWNLOADING)) {
                // Already queued or running: nothing new to start.
                mainHandler.post { success.call(request) }
                return this
            }
            val created = if (existing == null || request.enqueueAction == EnqueueAction.REPLACE_EXISTING) {
                existing?.status = Status.REMOVED
                if (request.enqueueAction == EnqueueAction.REPLACE_EXISTING) File(request.file).delete()
                DownloadInfo(request, configuration.namespace)
            } else {
                // UPDATE_ACCORDINGLY: the stored download carries on from the bytes on disk.
                existing.copy(request = request, status = Status.QUEUED, error = Error.NONE)
            }
            downloads[request.id] = created
            created
        }
        post(info) { listener, copy -> listener.onQueued(copy, false) }
        mainHandler.post { success.call(request) }
        executor.execute { transfer(info) }
        return this
    }

    override fun pause(id: Int): Fetch {
        val info = downloads[id] ?: return this
        synchronized(info) {
            when (info.status) {
                Status.QUEUED -> {
                    info.status = Status.PAUSED
                    post(info) { listener, copy -> listener.onPaused(copy) }
                }
                // The transfer loop sees the new status, stops and reports the pause.
                Status.DOWNLOADING -> info.status = Status.PAUSED
                else -> {}
            }
        }
        return this
    }

    override fun resume(id: Int): Fetch {
        val info = downloads[id] ?: return this
        synchronized(info) {
            if (info.status != Status.PAUSED) return this
            info.status = Status.QUEUED
        }
        post(info) { listener, copy -> listener.onResumed(copy) }
        executor.execute { transfer(info) }
        return this
    }

    override fun remove(id: Int): Fetch {
        val info = downloads.remove(id) ?: return this
        synchronized(info) { info.status = Status.REMOVED }
        post(info) { listener, copy -> listener.onRemoved(copy) }
        return this
    }

    override fun delete(id: Int): Fetch {
        val info = downloads.remove(id) ?: return this
        synchronized(info) { info.status = Status.DELETED }
        File(info.file).delete()
        post(info) { listener, copy -> listener.onDeleted(copy) }
        return this
    }

    override fun removeAll(): Fetch {
        downloads.keys.toList().forEach { remove(it) }
        return this
    }

    override fun getDownload(id: Int, callback: DownloadCallback<Download>): Fetch {
        val copy = downloads[id]?.copy()
        mainHandler.post { callback.call(copy) }
        return this
    }

    override fun close() {
        downloads.values.forEach { info -> synchronized(info) { info.status = Status.CANCELLED } }
        downloads.clear()
        listenerSet.clear()
        executor.shutdown()
    }

    private fun post(info: DownloadInfo, event: (FetchListener, Download) -> Unit) {
        val copy = synchronized(info) { info.copy() }
        mainHandler.post { listenerSet.forEach { event(it, copy) } }
    }

    private fun transfer(info: DownloadInfo) {
        synchronized(info) {
            if (info.status != Status.QUEUED) return
            info.status = Status.DOWNLOADING
        }
        var attempt = 0
        while (true) {
            try {
                download(info)
                break
            } catch (e: IOException) {
                if (info.status != Status.DOWNLOADING) break
                if (attempt++ < configuration.autoRetryMaxAttempts) continue
                synchronized(info) {
                    // Every I/O failure becomes REQUEST_NOT_SUCCESSFUL here, whereas Fetch tells
                    // causes such as a timeout apart.
                    info.status = Status.FAILED
                    info.error = Error.REQUEST_NOT_SUCCESSFUL
                }
                post(info) { listener, copy -> listener.onError(copy, copy.error, e) }
                return
            }
        }
        synchronized(info) {
            when (info.status) {
                Status.DOWNLOADING -> {
                    info.status = Status.COMPLETED
                    if (info.total < 0L) info.total = info.downloaded
                    post(info) { listener, copy -> listener.onProgress(copy, 0L, 0L) }
                    post(info) { listener, copy -> listener.onCompleted(copy) }
                }
                Status.PAUSED -> post(info) { listener, copy -> listener.onPaused(copy) }
                else -> {}
            }
        }
    }

    /** Returns when the body is read or the status left DOWNLOADING (pause, remove, delete). */
    private fun download(info: DownloadInfo) {
        val file = File(info.file)
        file.parentFile?.mkdirs()
        val offset = if (file.exists() && info.downloaded > 0L) file.length() else 0L
        val builder = okhttp3.Request.Builder().url(info.url)
        if (offset > 0L) builder.header("Range", "bytes=$offset-")
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${info.url}")
            val body = response.body ?: throw IOException("No body for ${info.url}")
            // A server that ignores the range sends the whole file again.
            val start = if (offset > 0L && response.code == 206) offset else 0L
            val length = body.contentLength()
            info.downloaded = start
            info.total = if (length >= 0L) start + length else -1L
            // Reported once the server has answered, as Fetch does.
            post(info) { listener, copy -> listener.onStarted(copy, emptyList(), 1) }
            FileOutputStream(file, start > 0L).use { output ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    var lastTime = System.currentTimeMillis()
                    var lastBytes = info.downloaded
                    while (info.status == Status.DOWNLOADING) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        info.downloaded += read
                        val now = System.currentTimeMillis()
                        if (now - lastTime >= configuration.progressReportingIntervalMillis) {
                            val bytesPerSecond = (info.downloaded - lastBytes) * 1000L / (now - lastTime)
                            val eta = if (info.total > 0L && bytesPerSecond > 0L) {
                                (info.total - info.downloaded) * 1000L / bytesPerSecond
                            } else -1L
                            post(info) { listener, copy -> listener.onProgress(copy, eta, bytesPerSecond) }
                            lastTime = now
                            lastBytes = info.downloaded
                        }
                    }
                }
            }
        }
    }
}
