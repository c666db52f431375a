package com.example.savefromNew.common.service.downloads

import app.analytics.AnalyticsManager
import android.os.Parcelable
import com.example.savefromNew.common.db.Database
import app.download.DbListFlow
import app.download.DownloadGateway
import app.download.DownloadStatusCollector
import app.download.EntityEmitter
import app.download.EntityEqualityChecker
import app.download.EntityFlowMapper
import download.distinctByFlow
import app.download.removeEventCoroutine
import app.download.dbId
import app.download.subscribeDbCoroutine
import app.download.subscribeDbFlowCoroutine
import app.downloads.DownloadEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

class DownloadsManager(
    val database: Database,
    val gateway: DownloadGateway,
    val analyticsManager: AnalyticsManager
) {
    @Parcelize
    data class DownloadDto(
        val url: String,
        val domain: String,
        val name: String,
        val extension: String,
        val quality: String,
        val hasAudio: Boolean,
        val needConvert: Boolean,
    ) : Parcelable

    data class DownloadStatus(
        var id: Long = -1,
        /** Set once the file on disk is another than the row names (the MP3 a conversion made). */
        var filePath: String? = null,
        var status: DownloadState = DownloadState.RUNNING,
        var downloadedSize: Long = -1,
        var totalSize: Long = -1,
        var remainingTime: Long = -1
    )

    enum class DownloadState(val code: Int) {
        ERROR(-1),
        PENDING(0),
        PREPARING(1),
        RUNNING(2),
        PAUSED(3),
        CONVERTING(4),
        SUCCESS(5),
    }

    /** Status reports counted per row id while it downloads; sent as "duration" on finish. */
    val positionsById = hashMapOf<Long, Int>()

    sealed class DownloadAction {
        class Start(val url: String?) : DownloadAction()
        class Remove(val id: String?) : DownloadAction()
        class Progress(val name: String, val progress: Int) : DownloadAction()
        object Stop : DownloadAction()
    }

    init {
        // One download at a time: whenever the table changes and nothing is busy, the first
        // PENDING row (lowest id) is started and saved as PREPARING with its file path.
        DbListFlow(database.dao().observeDownloads())
            .flowOn(Dispatchers.IO)
            .flatMapLatest { entities -> subscribeDbCoroutine(entities) }
            // A list read before the start was saved offers the same row again: it starts once.
            .distinctUntilChanged { old, new -> new != null && old?.dbId == new.dbId }
            .flatMapConcat { entity -> subscribeDbFlowCoroutine(entity, this) }
            .launchIn(MainScope())

        // Every status from the gateway is written to its row; the running rows are counted, and
        // a changed status (the same one repeated is dropped) is sent to analytics.
        gateway.infoChannel
            .flatMapConcat { status -> DownloadStatusCollector(this)(status) }
            .flatMapConcat { entity -> EntityFlowMapper(this)(entity as DownloadEntity?) }
            .distinctByFlow { new, old -> EntityEqualityChecker(new as DownloadEntity?, old as DownloadEntity?) }
            .flatMapConcat { entity -> EntityEmitter(this)(entity as DownloadEntity?) }
            .launchIn(MainScope())
    }

    fun remove(id: Long): Flow<Unit> {
        val getEntityFlow = flow { emit(database.dao().getById(id)) }
        val removeEntityFlow = flow {
            database.dao().deleteById(id)
            emit(Unit)
        }
        // Order matters: the entity is read before deletion so analytics still gets its name,
        // extension and status; the gateway removal runs next, and the row is deleted last.
        return getEntityFlow
            .flatMapLatest { entity ->
                entity?.let { removeEventCoroutine(this, it) } ?: emptyFlow()
            }
            .flatMapLatest { gateway.remove(id) }
            .flatMapLatest { removeEntityFlow }
    }

    fun resume(id: Long): Flow<Unit> {
        val getEntityFlow = flow { emit(database.dao().getById(id)) }
        return getEntityFlow
            .flatMapLatest { entity ->
                entity?.let {
                    flow {
                        // PENDING puts the row back in the queue: the scheduler starts it again
                        // through the gateway, which carries on from the bytes on disk.
                        database.dao().setStatusById(it.dbId, DownloadState.PENDING)
                        emit(Unit)
                    }
                } ?: flowOf(Unit)
            }
    }
}
