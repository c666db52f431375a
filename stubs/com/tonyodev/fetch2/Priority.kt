/*
 * Stand-in for the Fetch2 download library (com.tonyodev.fetch2), which is not served. Own code
 * with only the members this app calls; the transfers are done by OkHttp (FetchImpl).
 */
package com.tonyodev.fetch2

enum class Priority(val value: Int) {
    LOW(-1),
    NORMAL(0),
    HIGH(1)
}
