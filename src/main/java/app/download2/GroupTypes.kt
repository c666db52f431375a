package app.download2

/**
 * The Fetch2 group types that app/download3/DownloadObserver names; they are the stand-in's
 * (stubs/com/tonyodev/fetch2).
 */
typealias DownloadEventObserver = com.tonyodev.fetch2.FetchGroup
/**
 * Same type as Status in FetchTypes.kt, under a second name.
 */
typealias DownloadStatus = com.tonyodev.fetch2.Status
