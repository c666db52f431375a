/*
 * Queries MediaStore for the external videos and maps each cursor row to a FileItem through
 * VideoCursorMapper. It then emits the list once, sorted by the sort type read from preferences at
 * collection time. The cursor is closed by use once mapping ends. No flowOn is applied here, so
 * the query runs in the collector's context.
 */
package app.video.list2

import android.content.Context
import android.provider.MediaStore
import app.files.DateAscComparator
import app.files.DateDescComparator
import app.files.FileItem
import app.files.NameAscComparator
import app.files.NameDescComparator
import app.files.SizeAscComparator
import app.files.SizeDescComparator
import app.preferences.PreferencesManager
import app.sort.SortType
import app.util.toList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// use case that returns videos from mediastore
class GetVideoUseCase(
    private val context: Context,
    private val preferences: PreferencesManager
) {

    fun build(): Flow<List<FileItem>> = flow {
        val data = mutableListOf<FileItem>()

        // Only these five columns are fetched. Each one must be present, because the indices below
        // are resolved with getColumnIndexOrThrow.
        val projection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION
        )

        // No selection or sort order is passed, so all rows come back and ordering is left to the
        // comparators. A null cursor skips the block, and an empty list is emitted.
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
        )?.use { cursor ->
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            // Column indices are resolved once per query and handed to the mapper, so each row is
            // then read by index only.
            val mapper = VideoCursorMapper(
                pathColumn = dataColumn,
                nameColumn = nameColumn,
                dateColumn = dateColumn,
                sizeColumn = sizeColumn,
                durationColumn = durationColumn
            )
            data.addAll(cursor.toList(mapper))
        }

        // The when has a branch for each SortType, and each branch returns a new sorted copy
        // rather than sorting data in place.
        emit(
            when (preferences.getSortType()) {
                SortType.NAME_ASC -> data.sortedWith(NameAscComparator())
                SortType.DATE_ASC -> data.sortedWith(DateAscComparator())
                SortType.SIZE_ASC -> data.sortedWith(SizeAscComparator())
                SortType.NAME_DESC -> data.sortedWith(NameDescComparator())
                SortType.DATE_DESC -> data.sortedWith(DateDescComparator())
                SortType.SIZE_DESC -> data.sortedWith(SizeDescComparator())
            }
        )
    }

    operator fun invoke(): Flow<List<FileItem>> = build()
}
