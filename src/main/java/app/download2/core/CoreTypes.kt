package app.download2.core

/**
 * The fetch2core types the copies in app.download2 use; they are the stand-in's
 * (stubs/com/tonyodev/fetch2core).
 */
typealias Extras = com.tonyodev.fetch2core.Extras
typealias DownloadBlock = com.tonyodev.fetch2core.DownloadBlock
typealias Callback<R> = com.tonyodev.fetch2core.Func<R>
/**
 * R? makes the callback's value nullable, unlike Callback.
 */
typealias DownloadCallback<R> = com.tonyodev.fetch2core.Func2<R?>
