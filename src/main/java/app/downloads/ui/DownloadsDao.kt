package app.downloads.ui

import app.downloads.DownloadRepository
import com.example.savefromNew.common.db.Database

/** The downloads table's DAO under the name the Downloads screen uses. */
fun Database.downloadsDao(): DownloadRepository = dao()
