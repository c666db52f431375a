package model

import com.example.savefromNew.common.service.downloads.DownloadsManager

/**
 * One row of the Downloads list, ready to show: id is the row id, format the extension or the audio
 * label, and the size and time texts are already formatted (empty when unknown).
 */
data class DownloadItem(
    val id: Long,
    val url: String,
    val name: String,
    val format: String,
    val status: DownloadsManager.DownloadState,
    val progress: Int,
    val downloadedSizeText: String,
    val timeText: String,
    val filePath: String
) {
    /** The menu's names for filePath and format. */
    val path: String get() = filePath

    /**
     * These are body properties, so equals, hashCode, copy and toString use only the constructor
     * fields.
     */
    val extension: String get() = format
}
