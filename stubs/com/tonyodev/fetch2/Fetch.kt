/*
 * Stand-in for the Fetch2 download library (com.tonyodev.fetch2), which is not served. Own code
 * with only the members this app calls; the transfers are done by OkHttp (FetchImpl).
 */
package com.tonyodev.fetch2

import app.download2.UpdateChecker

/** The download manager. app.download2.UpdateChecker is the app's copy of its interface. */
interface Fetch : UpdateChecker {
    fun getListenerSet(): Set<FetchListener>
    fun delete(id: Int): Fetch
    fun close()

    companion object Impl {
        @JvmStatic
        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch = FetchImpl(fetchConfiguration)
    }
}
