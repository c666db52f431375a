package app.download4

/** Fetch2's update reason, as app/download3/DownloadObserver names it. */
typealias UpdateReason = com.tonyodev.fetch2core.Reason
