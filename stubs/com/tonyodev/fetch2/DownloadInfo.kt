/*
 * Stand-in for the Fetch2 download library (com.tonyodev.fetch2), which is not served. Own code
 * with only the members this app calls; the transfers are done by OkHttp (FetchImpl).
 */
package com.tonyodev.fetch2

import android.os.Parcel
import com.tonyodev.fetch2core.Extras

/** The stand-in's record of one download; listeners get copies. */
internal data class DownloadInfo(
    override val request: Request,
    override val namespace: String,
    override var status: Status = Status.QUEUED,
    override var error: Error = Error.NONE,
    override var downloaded: Long = 0L,
    override var total: Long = -1L,
    override val created: Long = System.currentTimeMillis()
) : Download {
    override val id: Int get() = request.id
    override val url: String get() = request.url
    override val file: String get() = request.file
    override val group: Int get() = 0
    override val headers: Map<String, String?> get() = emptyMap()
    override val priority: Priority get() = request.priority
    override val networkType: NetworkType get() = request.networkType
    override val tag: String? get() = null
    override val enqueueAction: EnqueueAction get() = request.enqueueAction
    override val identifier: Long get() = 0L
    override val downloadOnEnqueue: Boolean get() = true
    override val extras: Extras get() = Extras()
    override val totalBlocks: Int get() = 1

    /** -1 while the total size is unknown. */
    override val progress: Int
        get() = if (total > 0L) (downloaded * 100 / total).toInt() else -1

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(url)
        dest.writeString(file)
        dest.writeInt(status.value)
        dest.writeLong(downloaded)
        dest.writeLong(total)
    }
}
