/*
 * Queries MediaStore for external audio files, maps each row to a FileItem with AudioCursorMapper,
 * sorts the list by the sort type stored in preferences, and emits it once through a cold Flow.
 * Nothing runs until the flow is collected, and each collection repeats the query and reads the
 * preference again, so a changed sort type takes effect on the next collection.
 */
package app.audio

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
import app.sorting.FileSortType
import app.util.toList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAudioUseCase(
    private val context: Context,
    private val preferencesManager: PreferencesManager
) {

    fun build(): Flow<List<FileItem>> = flow {
        val projection = arrayOf(
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST
        )

        // A null cursor from the resolver gives an empty list instead of an error. The use block
        // closes the cursor after mapping, even if mapping throws. Column indexes are looked up
        // once, before any row is read; getColumnIndexOrThrow fails the flow if a column is
        // missing.
        val list = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
        )?.use { cursor ->
            val dataCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val dateCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)
            val sizeCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
            val durationCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            @Suppress("UNUSED_VARIABLE")
            val artistCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)

            cursor.toList(
                AudioCursorMapper(
                    dataColumn = dataCol,
                    displayNameColumn = nameCol,
                    dateColumn = dateCol,
                    sizeColumn = sizeCol,
                    durationColumn = durationCol
                )
            )
        } ?: emptyList()

        // The when covers every FileSortType value, so adding a new value requires a new branch
        // here. sortedWith returns a new list and leaves the mapped list unchanged.
        val sorted = when (preferencesManager.getSortType()) {
            FileSortType.NAME_ASC -> list.sortedWith(NameAscComparator())
            FileSortType.NAME_DESC -> list.sortedWith(NameDescComparator())
            FileSortType.DATE_ASC -> list.sortedWith(DateAscComparator())
            FileSortType.DATE_DESC -> list.sortedWith(DateDescComparator())
            FileSortType.SIZE_ASC -> list.sortedWith(SizeAscComparator())
            FileSortType.SIZE_DESC -> list.sortedWith(SizeDescComparator())
        }

        emit(sorted)
    }

    /**
     * Returns the same flow that build creates.
     */
    fun getAudios(): Flow<List<FileItem>> = build()
}
