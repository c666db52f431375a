/*
 * Stand-in for Fetch2's fetch2core (com.tonyodev.fetch2core), which is not served. Own code with
 * only the members this app calls.
 */
package com.tonyodev.fetch2core

/** The HTTP client a Fetch instance downloads with. */
interface Downloader {
    enum class FileDownloaderType {
        SEQUENTIAL,
        PARALLEL
    }
}
