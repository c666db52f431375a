package app.download

import app.downloads.DownloadEntity
import app.downloads.DownloadRepository
import com.example.savefromNew.common.db.Database

/** The downloads table's DAO under the name the download pipeline uses. */
fun Database.repository(): DownloadRepository = dao()

/** The row id (`_id`), which DownloadEntity keeps in lastModified; DownloadsManager calls it dbId. */
val DownloadEntity.dbId: Long get() = lastModified

/** The row id (`_id`), which DownloadEntity keeps in lastModified. */
var DownloadEntity.id: Long
    get() = lastModified
    set(value) {
        // Setting id overwrites lastModified, so dbId reads the new value afterwards.
        lastModified = value
    }
