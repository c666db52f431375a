/*
 * Stand-in for the Fetch2 download library (com.tonyodev.fetch2), which is not served. Own code
 * with only the members this app calls; the transfers are done by OkHttp (FetchImpl).
 */
package com.tonyodev.fetch2

enum class Error(val value: Int) {
    UNKNOWN(-1),
    NONE(0),
    REQUEST_NOT_SUCCESSFUL(1),
    CONNECTION_TIMED_OUT(2)
}
