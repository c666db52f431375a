/*
 * Stand-in for the Fetch2 download library (com.tonyodev.fetch2), which is not served. Own code
 * with only the members this app calls; the transfers are done by OkHttp (FetchImpl).
 */
package com.tonyodev.fetch2

// The app holds copies of these Fetch2 types in app.download2; the stand-in uses them.
typealias Download = app.download2.Download
typealias AbstractFetchListener = app.download2.DownloadListenerAdapter
typealias EnqueueAction = app.download2.EnqueueAction
