/*
 * Holds a file list that setFiles refills in place, keeping the same list instance.
 */
package app.files

class FilesListHolder {
    val files = mutableListOf<FileItem>()
    fun setFiles(files: List<FileItem>) {
        this.files.clear()
        this.files.addAll(files)
    }
}
