/*
 * Stand-in for the Fetch2 download library (com.tonyodev.fetch2), which is not served. Own code
 * with only the members this app calls; the transfers are done by OkHttp (FetchImpl).
 */
package com.tonyodev.fetch2

enum class Status(val value: Int) {
    NONE(0),
    QUEUED(1),
    DOWNLOADING(2),
    PAUSED(3),
    COMPLETED(4),
    CANCELLED(5),
    FAILED(6),
    REMOVED(7),
    DELETED(8),
    ADDED(9)
}
