/*
 * Stand-in for the Fetch2 download library (com.tonyodev.fetch2), which is not served. Own code
 * with only the members this app calls; the transfers are done by OkHttp (FetchImpl).
 */
package com.tonyodev.fetch2

import java.io.Serializable

/** What to download and where to; the id is derived from both, so the same pair is one download. */
open class Request(val url: String, val file: String) : Serializable {
    val id: Int = url.hashCode() * 31 + file.hashCode()
    var priority: Priority = Priority.NORMAL
    var networkType: NetworkType = NetworkType.ALL
    var enqueueAction: EnqueueAction = EnqueueAction.UPDATE_ACCORDINGLY
}
