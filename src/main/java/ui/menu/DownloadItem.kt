package ui.menu

/** The Downloads list's row; the class is model.DownloadItem (the Java view state imports it there). */
typealias DownloadItem = model.DownloadItem
