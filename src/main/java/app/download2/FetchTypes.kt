package app.download2

/**
 * The Fetch2 types the copies in this package use without declaring them; they are the stand-in's
 * (stubs/com/tonyodev/fetch2).
 */
typealias DownloadListener = com.tonyodev.fetch2.FetchListener
typealias Request = com.tonyodev.fetch2.Request
typealias Priority = com.tonyodev.fetch2.Priority
typealias NetworkType = com.tonyodev.fetch2.NetworkType
typealias Status = com.tonyodev.fetch2.Status
/**
 * Inside app.download2 this alias takes precedence over kotlin.Error wherever Error is
 * unqualified.
 */
typealias Error = com.tonyodev.fetch2.Error
