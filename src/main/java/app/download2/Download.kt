/*
 * Read-only view of one download's request settings (URL, target file, headers, priority, network
 * type, enqueue action) and its runtime state (status, error, byte counts, progress, blocks); as
 * Parcelable and Serializable it can be passed in Android bundles or serialized.
 */
package app.download2

import android.os.Parcelable
import app.download2.core.Extras
import java.io.Serializable

interface Download : Parcelable, Serializable {
    val id: Int
    val namespace: String
    val url: String
    val file: String
    val group: Int
    val headers: Map<String, String?>
    val priority: Priority
    val networkType: NetworkType
    val tag: String?
    val enqueueAction: EnqueueAction
    val identifier: Long
    val downloadOnEnqueue: Boolean
    val extras: Extras
    val created: Long
    val status: Status
    val error: Error
    val downloaded: Long
    val total: Long
    val progress: Int
    val request: Request
    val totalBlocks: Int
}
