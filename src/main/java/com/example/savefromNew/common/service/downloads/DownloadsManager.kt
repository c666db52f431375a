package com.example.savefromNew.common.service.downloads

import app.analytics.AnalyticsManager
import android.os.Parcelable
import com.example.savefromNew.common.db.Database
import app.download.DownloadGateway
import app.download.EntityEqualityChecker
import download.distinctByFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

class DownloadsManager(
    private val database: Database,
    private val gateway: DownloadGateway,
    private val analyticsManager: AnalyticsManager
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

    private val positionsById = hashMapOf<Long, Int>()

    sealed class DownloadAction {
        class Start(val url: String?) : DownloadAction()
        class Remove(val id: String?) : DownloadAction()
        class Progress(val name: String, val progress: Int) : DownloadAction()
        object Stop : DownloadAction()
    }

    init {
        database.dao().observeDownloads()
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .map { entities -> entities.map { it.dbId } }
            .flatMapLatest { ids -> flowOf(ids) }
            .distinctUntilChanged()
            .flatMapLatest { ids ->
                flow {
                    // Each new id list rewrites the index of every listed id; ids that dropped out
                    // of the list keep their old entry until a SUCCESS or ERROR status removes
                    // them.
                    ids.forEachIndexed { i, id ->
                        positionsById[id] = i
                    }
                    emit(Unit)
                }
            }
            .launchIn(MainScope())

        gateway.infoChannel
            .flatMapLatest { status ->
                flow {
                    // Every status from the gateway is written to the database first, before the
                    // success check and the duplicate filter, so the stored status follows each
                    // update.
                    database.dao().setStatusById(status.id, status.status)
                    emit(status)
                }
            }
            .flatMapLatest { status ->
                flow {
                    // Runs before the duplicate filter, so a SUCCESS status repeated by the
                    // gateway reports success to analytics each time.
                    if (status.status == DownloadState.SUCCESS) {
                        analyticsManager.onDownloadSuccess()
                    }
                    emit(status)
                }
            }
            .distinctByFlow(EntityEqualityChecker::areItemsTheSame)
            .flatMapLatest { status ->
                flow {
                    // Only final states drop the position entry, so paused or converting downloads
                    // keep their index.
                    if (status.status == DownloadState.SUCCESS || status.status == DownloadState.ERROR) {
                        positionsById.remove(status.id)
                    }
                    emit(Unit)
                }
            }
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
                entity?.let {
                    flow {
                        analyticsManager.onRemove(
                            fileName = it.name,
                            fileType = it.extension,
                            successful = it.status == DownloadState.SUCCESS.code.toLong()
                        )
                        emit(Unit)
                    }
                } ?: emptyFlow()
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
                        // The row is set to PENDING before the gateway resumes, so observers see
                        // the queued state first.
                        database.dao().setStatusById(it.dbId, DownloadState.PENDING)
                        gateway.resume(it.dbId)
                        emit(Unit)
                    }
                } ?: flowOf(Unit)
            }
    }
}
