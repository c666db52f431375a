/*
 * Tracks one download at a time through the Fetch library and reports it two ways: DownloadAction
 * events go to an optional callback, and DownloadStatus snapshots go to a shared flow. add cancels
 * earlier coroutine work and builds a target file under a fixed external folder. It then swaps
 * every Fetch listener for a new DownloadListener and enqueues the request. From then on the
 * listener drives the state through setStatus and downloadInfo. pause and remove act on the Fetch
 * id kept in currentDownloadId.
 */
package app.download

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import app.util.isVideoFile
import com.example.savefromNew.common.service.downloads.DownloadsManager.DownloadAction
import com.example.savefromNew.common.service.downloads.DownloadsManager.DownloadState
import com.example.savefromNew.common.service.downloads.DownloadsManager.DownloadStatus
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.Func
import com.tonyodev.fetch2core.Func2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.io.File
import java.util.regex.Pattern

class DownloadGateway(private val context: Context, internal val fetch: Fetch) {

    /**
     * Holds the MP3 conversion coroutine that DownloadListener.onCompleted starts; add cancels it
     * before a new download begins.
     */
    internal var job: Job? = null

    /**
     * Replaced rather than reused in add, because a cancelled scope cannot run newly launched
     * coroutines.
     */
    internal var scope = CoroutineScope(Dispatchers.IO)

    /**
     * With no replay, values sent while nobody collects are lost; the buffer keeps statuses in the
     * order they were set.
     */
    internal val infoChannel = MutableSharedFlow<DownloadStatus>(0, 64, BufferOverflow.SUSPEND)

    /**
     * Receives Start, Progress, Stop and Remove actions; while it is null those actions are
     * dropped.
     */
    internal var statusListener: ((DownloadAction) -> Unit)? = null

    /**
     * Mutable status of the current download, shared with DownloadListener, which writes sizes,
     * ETA and file path into it in place.
     */
    internal var downloadInfo = DownloadStatus()

    /**
     * Fetch's id for the enqueued request, set only when the enqueue success callback runs; it
     * stays -1 until then.
     */
    internal var currentDownloadId = -1

    /**
     * DownloadListener.onStarted deletes any download whose id is in this set as soon as it
     * starts, then drops the id.
     */
    internal val pendingRemovalIds = mutableSetOf<Int>()

    /**
     * Starts as an empty listener and is replaced by a DownloadListener on each add.
     */
    private var fetchListener: FetchListener = FetchListenerStub()

    fun add(
        url: String,
        isVideo: Boolean,
        format: String,
        fileName: String,
        fileToken: Long
    ): Flow<String> = flow {
        // Stops a running conversion and everything launched in the old scope before the new
        // download's state is set up.
        job?.cancel()
        scope.cancel()
        scope = CoroutineScope(Dispatchers.IO)
        // Creates a fresh status object keyed by fileToken; listeners write to whatever
        // downloadInfo currently holds.
        downloadInfo = DownloadStatus(id = fileToken)
        setStatus(DownloadState.PREPARING)
        val shouldConvertToMp3 = isVideo && isVideoFile(format)
        // Collapses each run of non-word characters or underscores into one dash, so "My Video_1!"
        // becomes "My-Video-1-"; take(50) then caps the stem before the extension.
        val pattern = Pattern.compile("[\\W_]+")
        val s = pattern.matcher(fileName).replaceAll("-")
        val title = "${s.take(50)}.$format"

        val file = File(Environment.getExternalStorageDirectory(), "DownloadHelper").apply {
            if (!exists()) mkdir()
        }
        // The token prefix keeps names distinct when titles repeat: token 42 gives
        // 42_My-Video-1-.mp4.
        val outputFile = File(file, "${downloadInfo.id}_$title")
        emitEvent(DownloadAction.Start(outputFile.name))
        val request = Request(url, outputFile.path)
        request.priority = Priority.HIGH
        request.networkType = NetworkType.ALL
        // Removing every registered listener first means only the new DownloadListener, with this
        // file and conversion flag, hears Fetch events.
        val fetches = fetch.getListenerSet()
        fetches.forEach { fetch.removeListener(it) }
        fetchListener = DownloadListener(this@DownloadGateway, shouldConvertToMp3, outputFile)
        fetch.addListener(fetchListener)
        // Both callbacks run later; the success callback records Fetch's id, and the error
        // callback reports ERROR.
        fetch.enqueue(request, object : Func<Request> {
            override fun call(result: Request) {
                currentDownloadId = result.id
            }
        }, object : Func<Error> {
            override fun call(result: Error) {
                setStatus(DownloadState.ERROR)
            }
        })
        // Emits the target path at once, while Fetch continues the transfer in the background.
        emit(outputFile.path)
    }

    /**
     * Pauses the download named by currentDownloadId whatever fileToken is, then re-keys
     * downloadInfo to fileToken; onPaused reports PAUSED.
     */
    fun pause(fileToken: Long): Flow<Unit> = flow {
        fetch.pause(currentDownloadId)
        downloadInfo.id = fileToken
        emit(Unit)
    }

    /**
     * Acts only when fileToken matches the current download. The lookup is asynchronous, so Stop
     * is sent before the delete runs.
     */
    fun remove(fileToken: Long): Flow<Unit> = flow {
        if (downloadInfo.id == fileToken) {
            fetch.getDownload(currentDownloadId, object : Func2<Download?> {
                override fun call(result: Download?) {
                    result?.let { fetch.delete(it.id) }
                }
            })
            emitEvent(DownloadAction.Stop)
        }
        emit(Unit)
    }

    internal fun setStatus(status: DownloadState) {
        downloadInfo.status = status
        // A snapshot, so a status is not lost when the next one overwrites the shared object.
        infoChannel.tryEmit(downloadInfo.copy())
    }

    internal fun emitEvent(action: DownloadAction) {
        statusListener?.invoke(action)
    }

    /**
     * Asks the system media scanner to index the file, with no MIME types and no callback; it is
     * skipped when the file is absent.
     */
    internal fun scanMediaFile(file: File) {
        if (file.exists()) {
            MediaScannerConnection.scanFile(
                context,
                listOf(file).map { it.toString() }.toTypedArray(),
                null,
                null
            )
        }
    }

    /**
     * Has no overrides and serves only as the listener before the first add.
     */
    class FetchListenerStub : AbstractFetchListener()
}
