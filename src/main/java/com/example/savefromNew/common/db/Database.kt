/*
 * Room database base type whose only accessor returns the DownloadRepository DAO.
 */
package com.example.savefromNew.common.db

import app.downloads.DownloadRepository
import androidx.room.RoomDatabase

abstract class Database : RoomDatabase() {
    abstract fun dao(): DownloadRepository
}
