package app.downloads.items

/** The Downloads list's row, as DownloadsPresenter names it; the class is model.DownloadItem. */
typealias DownloadItem = model.DownloadItem
