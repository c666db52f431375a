/*
 * Stand-in for Fetch2's fetch2core (com.tonyodev.fetch2core), which is not served. Own code with
 * only the members this app calls.
 */
package com.tonyodev.fetch2core

/** Callback with one result, called on the main thread. */
fun interface Func<in R> {
    fun call(result: R)
}
