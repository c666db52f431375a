/*
 * Stand-in for Fetch2's download group (com.tonyodev.fetch2.FetchGroup; Fetch2 is not served): the
 * type the app's group observer (app/download3/DownloadObserver) implements.
 */
package com.tonyodev.fetch2

interface FetchGroup
