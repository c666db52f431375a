/*
 * Converts queued downloads to MP3 one at a time with FFmpeg on an IO coroutine. Each pass takes
 * the head of App.convertQueue and writes a timestamped .mp3 beside the source. It removes the
 * item whether or not conversion succeeded and signals App.converterState. It then either recurses
 * for the next item or stops the service once the queue is empty, and because every pass removes
 * one item the recursion ends.
 */
package com.example.savefromNew.common.service

import android.app.Service
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.IBinder
import android.util.Log
import com.example.savefromNew.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.arthenica.mobileffmpeg.FFmpeg as FFmpegExecutor
import java.io.File

class ConverterService : Service() {

    companion object {
        const val DEFAULT_ID = 0
    }

    fun convertToMp3() {
        CoroutineScope(Dispatchers.IO).launch {
            val downloadItem = App.convertQueue.first()
                // Example: path /d/clip.mp4 with name clip.mp4 gives folder /d, and extension MP4
                // gives output clip_<millis>.mp3 there, with the timestamp keeping repeated
                // conversions from overwriting each other.
                val outputFolder = downloadItem.path.replace("/" + downloadItem.name, "")
                val outputNew = (downloadItem.name.replace(
                    ".${downloadItem.extension.lowercase()}",
                    ""
                ).replace(".${downloadItem.extension.lowercase()}", "") + "_"  + System.currentTimeMillis() +".mp3")
                val videoFile = outputFolder + "/" +outputNew
                val audioFile = outputFolder + "/" + downloadItem.name
                val cmd = "-i \"$audioFile\" -acodec libmp3lame \"$videoFile\""
                // Runs synchronously on the IO thread, and a return code equal to DEFAULT_ID (0)
                // counts as success.
                val rc = FFmpegExecutor.execute(cmd)
                val file = File(videoFile)
                if (rc == DEFAULT_ID) {
                    App.convertQueue.remove(downloadItem)

                    MediaScannerConnection.scanFile(applicationContext, arrayOf(file.toString()), null, null)

                    // converterState is set on Main here, while the failure path uses postValue,
                    // which may be called from the IO thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        App.converterState.value = Unit
                        // A null event asks the Audio tab to reload its list (FragmentObserver tag 6).
                        App.events.value = null
                    }

                    if (App.convertQueue.isEmpty()) {
                        stopSelf()
                    } else  convertToMp3()
                } else {
                    Log.e("FFmpeg", "Command execution failed and the output below")
                    App.convertQueue.remove(downloadItem)
                    App.converterState.postValue(Unit)
                    if (App.convertQueue.isEmpty()) {
                        stopSelf()
                    } else  convertToMp3()

                }

        }

    }


    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        convertToMp3()
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }


}
