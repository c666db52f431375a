package app.downloads.ui

import com.example.savefromNew.common.service.downloads.DownloadsManager

/** The state's code, as the item menu's argument_status carries it. */
val DownloadsManager.DownloadState.value: Int get() = code
