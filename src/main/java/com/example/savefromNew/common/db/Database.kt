package com.example.savefromNew.common.db

import app.downloads.DownloadRepository
import persistence.BaseDatabase

abstract class Database : BaseDatabase() {
    abstract fun dao(): DownloadRepository
}
