package app.downloads

import kotlinx.coroutines.flow.Flow

interface DownloadRepository {
    fun observeDownloads(): Flow<List<DownloadEntity>>

    suspend fun update(entity: DownloadEntity)
    suspend fun updateAll(entities: List<DownloadEntity>)
    suspend fun clearAll()
    suspend fun deleteById(id: Long)
    /**
     * Returns null for an unknown id.
     */
    suspend fun getById(id: Long): DownloadEntity?
}
