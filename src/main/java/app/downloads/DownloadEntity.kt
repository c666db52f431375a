/*
 * Holds one download's state, progress, source and target file, exposed to Java as plain fields.
 */
package app.downloads

import com.example.savefromNew.common.service.downloads.DownloadsManager

data class DownloadEntity(
    @JvmField val status: DownloadsManager.DownloadState,
    @JvmField val downloadedSize: Long,
    @JvmField val totalSize: Long,
    @JvmField val remainingTime: Long,
    @JvmField val url: String,
    @JvmField val domain: String,
    @JvmField val name: String,
    @JvmField val extension: String,
    @JvmField val hasAudio: Boolean,
    @JvmField val needConvert: Boolean,
    @JvmField val filePath: String
) {
    /**
     * Because it is declared outside the constructor, equals, hashCode, toString and copy ignore
     * it, and a copy starts at 0.
     */
    @JvmField var lastModified: Long = 0L
}
