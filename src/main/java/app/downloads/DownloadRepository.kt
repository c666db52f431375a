/*
 * Declares the storage operations for downloads: a flow of the current list, suspending bulk and
 * single writes, and reads and changes keyed by a Long id.
 */
package app.downloads

import com.example.savefromNew.common.service.downloads.DownloadsManager
import kotlinx.coroutines.flow.Flow

interface DownloadRepository {
    fun observeDownloads(): Flow<List<DownloadEntity>>

    suspend fun update(entity: DownloadEntity)
    suspend fun updateAll(entities: List<DownloadEntity>)
    suspend fun clearAll()
    suspend fun deleteById(id: Long)
    suspend fun setStatusById(id: Long, status: DownloadsManager.DownloadState)
    /**
     * Returns null for an unknown id.
     */
    suspend fun getById(id: Long): DownloadEntity?
}
