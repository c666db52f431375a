/*
 * Turns Fetch callbacks for one download into gateway state. Each event updates the shared
 * downloadInfo, pushes it into infoChannel, and may send a DownloadAction to the gateway's
 * callback. On completion the listener either converts the file to MP3 with FFmpeg on the
 * gateway's scope, or reports success at once. The conversion job is stored in gateway.job so that
 * a later add can cancel it. DownloadGateway.add fixes the file and the conversion flag when it
 * creates the listener.
 */
package app.download

import com.arthenica.mobileffmpeg.FFmpeg as FFmpegRunner
import com.example.savefromNew.common.service.downloads.DownloadsManager.DownloadAction
import com.example.savefromNew.common.service.downloads.DownloadsManager.DownloadState
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Func2
import kotlinx.coroutines.launch
import java.io.File

internal class DownloadListener(
    private val gateway: DownloadGateway,
    private val convertToMp3: Boolean,
    private val file: File
) : AbstractFetchListener() {

    /**
     * Reports ERROR from inside the getDownload callback, whatever that lookup returns, and
     * deletes the failed download from Fetch.
     */
    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        gateway.fetch.getDownload(gateway.currentDownloadId, object : Func2<Download?> {
            override fun call(result: Download?) {
                gateway.setStatus(DownloadState.ERROR)
            }
        })
        gateway.fetch.delete(download.id)
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        val downloadedBytes = download.downloaded
        val totalBytes = download.total
        val title = file.name
        // Skips callbacks with zero bytes, so no progress is sent before data arrives.
        if (downloadedBytes > 0) {
            gateway.downloadInfo.apply {
                val progress = when {
                    totalBytes > 0L -> {
                        // Multiplying before dividing keeps integer precision: 30 of 120 bytes
                        // gives 3000 / 120 = 25.
                        val progress = (100 * downloadedBytes / totalBytes).toInt()
                        downloadedSize = downloadedBytes
                        totalSize = totalBytes
                        remainingTime = etaInMilliSeconds
                        progress
                    }
                    else -> {
                        // With no known total (0 or less), ETA and total are set to -1 and
                        // progress is shown as 100.
                        remainingTime = -1L
                        totalSize = -1L
                        downloadedSize = downloadedBytes
                        100
                    }
                }
                gateway.statusListener?.invoke(DownloadAction.Progress(title, progress))
            }
            // emit suspends while the 64-slot buffer is full, so it runs in a coroutine; here the
            // shared object is sent, not a copy.
            gateway.scope.launch {
                gateway.infoChannel.emit(gateway.downloadInfo)
            }
        }
    }

    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        // A download flagged for removal is deleted as soon as it starts, yet RUNNING is still
        // reported afterwards.
        if (gateway.pendingRemovalIds.contains(download.id)) {
            gateway.fetch.delete(download.id)
            gateway.pendingRemovalIds.remove(download.id)
        }
        gateway.setStatus(DownloadState.RUNNING)
    }

    /**
     * Sends Stop to the callback before PAUSED reaches the status flow.
     */
    override fun onPaused(download: Download) {
        gateway.emitEvent(DownloadAction.Stop)
        gateway.setStatus(DownloadState.PAUSED)
    }

    override fun onCompleted(download: Download) {
        if (convertToMp3) {
            val sourceFile = file
            gateway.setStatus(DownloadState.CONVERTING)
            // Strips "/name" from the path, so /x/DownloadHelper/42_a.mp4 gives /x/DownloadHelper
            // and the name trims to 42_a.
            val directory = sourceFile.path.replace("/${sourceFile.name}", "")
            val trimmedName =
                sourceFile.name.replace(
                    ".${sourceFile.extension.lowercase()}",
                    ""
                )
            val baseName = trimmedName.replace(".${sourceFile.extension.lowercase()}", "")
            val inputPath = "$directory/${sourceFile.name}"
            // A millisecond timestamp keeps repeated conversions apart, giving a name like 42_a_
            // plus the time plus .mp3.
            val outputPath = "$directory/${baseName}_${System.currentTimeMillis()}.mp3"
            val outputFile = File(outputPath)
            // The paths are quoted so that spaces survive FFmpeg's argument parsing, and
            // libmp3lame encodes the audio.
            val command = "-i \"$inputPath\" -acodec libmp3lame \"$outputPath\""
            gateway.job = gateway.scope.launch {
                // A return code of 0 means success; the sizes and filePath then switch to the MP3
                // output.
                if (FFmpegRunner.execute(command) == 0) {
                    gateway.downloadInfo.downloadedSize = outputFile.length()
                    gateway.downloadInfo.totalSize = outputFile.length()
                    gateway.downloadInfo.filePath = outputFile.path
                    gateway.emitEvent(DownloadAction.Remove(outputFile.name))
                    gateway.scanMediaFile(outputFile)
                    gateway.setStatus(DownloadState.SUCCESS)
                } else {
                    gateway.setStatus(DownloadState.ERROR)
                }
                // The downloaded source is deleted after either outcome.
                sourceFile.deleteRecursively()
            }
        } else {
            // Without conversion, the downloaded file itself is the result.
            gateway.emitEvent(DownloadAction.Remove(file.name))
            gateway.setStatus(DownloadState.SUCCESS)
            gateway.scanMediaFile(file)
        }
        // Runs at once, even while a conversion is still going; Fetch's remove drops the record
        // but leaves the file on disk.
        gateway.fetch.remove(download.id)
    }
}
