/*
 * Stand-in for Fetch2's update reason (com.tonyodev.fetch2core.Reason; Fetch2 is not served): the
 * reasons the app's group observer (app/download3/DownloadObserver) tells apart.
 */
package com.tonyodev.fetch2core

enum class Reason {
    NOT_SPECIFIED,
    DOWNLOAD_BLOCK_UPDATED
}
