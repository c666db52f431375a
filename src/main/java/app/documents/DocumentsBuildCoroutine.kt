/*
 * Scans the primary external storage for documents through GetDocumentsUseCase, orders them by the
 * sort type read from that use case's preferences manager, and emits the sorted list once into the
 * given collector. It keeps no state, so each call repeats the full scan.
 */
package app.documents

import android.os.Environment
import app.files.DateAscComparator
import app.files.DateDescComparator
import app.files.FileItem
import app.files.NameAscComparator
import app.files.NameDescComparator
import app.files.SizeAscComparator
import app.files.SizeDescComparator
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class DocumentsBuildCoroutine(private val useCase: GetDocumentsUseCase) {

    suspend fun buildCoroutine(collector: FlowCollector<List<FileItem>>) {
        val fileItems = useCase.findDocuments(File("${Environment.getExternalStorageDirectory()}/"))
        val sortType = useCase.preferencesManager.getSortType()
        // Sort the found documents by the saved sort type
        val documents = when (sortType.ordinal) {
            // The ordinal picks the comparator: 0 to 2 sort ascending by name, date and size, 3 to
            // 5 sort descending in the same order, and any other ordinal throws.
            0 -> fileItems.sortedWith(NameAscComparator())
            1 -> fileItems.sortedWith(DateAscComparator())
            2 -> fileItems.sortedWith(SizeAscComparator())
            3 -> fileItems.sortedWith(NameDescComparator())
            4 -> fileItems.sortedWith(DateDescComparator())
            5 -> fileItems.sortedWith(SizeDescComparator())
            else -> throw NoWhenBranchMatchedException()
        }
        collector.emit(documents)
    }
}
