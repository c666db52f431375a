package app.images

import android.provider.MediaStore

import app.files.DateAscComparator
import app.files.DateDescComparator
import app.files.FileItem
import app.files.NameAscComparator
import app.files.NameDescComparator
import app.files.SizeAscComparator
import app.files.SizeDescComparator
import app.sort.SortType
import app.util.toList

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads image metadata from the Android MediaStore, sorts the image list
 * according to user preferences (name, date, or size, ascending or descending),
 * and emits the result as a Flow of FileItem objects.
 *
 * Functional:
 * - Queries external image storage
 * - Sorts images by user-selected preference
 * - Emits sorted image metadata as a Flow
 */
class ImageListLoader(private val repository: GetImagesUseCase) {

    /**
     * Fetches image metadata from external storage via MediaStore Cursor,
     * applies sorting on the image list based on user preference, and emits the result as a Flow.
     *
     * The list is emitted once after being sorted according to user preference:
     * Sort types can be by name, date, or size in ascending or descending order.
     */
    suspend fun load(collector: FlowCollector<List<FileItem>>) {
        val context = repository.context

        // Include relevant fields for image metadata retrieval
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,           // File path
            MediaStore.Images.Media.DISPLAY_NAME,   // File name (e.g., "photo.jpg")
            MediaStore.Images.Media.DATE_MODIFIED,  // Last modification time (seconds)
            MediaStore.Images.Media.SIZE            // File size in bytes
        )

        // Run image query
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
        )

        // Populate cursor list, or fallback to empty list
        val imageList: List<FileItem> = cursor?.use { c ->
            val data = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // getColumnIndexOrThrow fails fast if the provider omits a projected column, rather
            // than giving -1 to the row mapper.
            val name = c.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val date = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            val size = c.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)

            // The cursor is read fully inside use, so it is closed even if mapping throws.
            c.toList(
                rowMapper = ImageRowMapper(
                    pathColumn = data,
                    nameColumn = name,
                    dateColumn = date,
                    sizeColumn = size
                )
            )
        } ?: emptyList()

        // Sort the image list according to user preference
        val sortedList = when (repository.preferencesManager.getSortType()) {
            SortType.NAME_ASC -> imageList.sortedWith(NameAscComparator())
            SortType.DATE_ASC -> imageList.sortedWith(DateAscComparator())
            SortType.SIZE_ASC -> imageList.sortedWith(SizeAscComparator())
            SortType.NAME_DESC -> imageList.sortedWith(NameDescComparator())
            SortType.DATE_DESC -> imageList.sortedWith(DateDescComparator())
            SortType.SIZE_DESC -> imageList.sortedWith(SizeDescComparator())
        }

        // Emits exactly one list per call; a null cursor still emits an empty list.
        collector.emit(sortedList)
    }
}
