/*
 * Lists the direct children of one directory path as FileItems on the IO dispatcher, then emits
 * the list once, sorted by the stored sort type. Directories get the type "folder", files get
 * their extension, and every item has duration 0.
 */
package app.files.list

import android.content.Context
import app.files.FileItem
import app.files.sortItems
import app.preferences.PreferencesManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// use case to get all files from a specific path
class GetFilesUseCase(
    context: Context,
    private val preferences: PreferencesManager
) {

    fun build(params: String): Flow<List<FileItem>> {
        return flow {
            // File.listFiles returns null when the path is not a readable directory, so the
            // mapping is skipped and an empty list is emitted.
            val list = ArrayList<FileItem>()
            // folder files
            File(params).also { root ->
                root.listFiles()?.map { file ->
                    val ext = if (!file.isDirectory) file.extension else "folder"
                    list.add(
                        FileItem(
                            file.name,
                            file.path,
                            ext,
                            file.lastModified(),
                            file.length(),
                            0
                        )
                    )
                }
            }

            // sort files
            emit(sortItems(list, preferences.getSortType()))

        }.flowOn(Dispatchers.IO)
    }

    /**
     * invoke and getFiles both delegate to build. Each call returns a new cold flow that re-reads
     * the directory when collected.
     */
    operator fun invoke(params: String): Flow<List<FileItem>> = build(params)

    fun getFiles(params: String): Flow<List<FileItem>> = build(params)

}
