package app.downloads

import com.example.savefromNew.common.service.downloads.DownloadsManager

data class DownloadEntity(
    val status: DownloadsManager.DownloadState,
    val downloadedSize: Long,
    val totalSize: Long,
    val remainingTime: Long,
    val url: String,
    val domain: String,
    val name: String,
    val extension: String,
    val hasAudio: Boolean,
    val needConvert: Boolean,
    val filePath: String
) {
    /**
     * Not a constructor property, so it is left out of equals, hashCode, copy and toString; two
     * entities differing only here compare equal.
     */
    var lastModified: Long = 0L
}
