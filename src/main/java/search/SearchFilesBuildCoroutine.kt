/*
 * Runs one search for the flow built by FilesScanner, scanning external storage from its root and
 * emitting a single sorted list.
 */
package search

import android.os.Environment
import app.files.FileItem
import app.files.sortItems
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class SearchFilesBuildCoroutine(
    private val query: String,
    private val scanner: FilesScanner,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<List<FileItem>>) {
        // A blank query such as "  " skips scanning, yet the empty list is still sorted and
        // emitted once.
        var result = if (query.isNotBlank()) {
            val rootDir = File(Environment.getExternalStorageDirectory().toString() + "/")
            scanner.findMatchingFiles(rootDir, query).toList()
        } else {
            emptyList()
        }
        result = result.sortItems(scanner.preferencesManager.sortOrder())
        flowCollector.emit(result)
    }
}
