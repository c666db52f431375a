/*
 * Turns FileItem lists and paths into display data: a sorted list, a folder title, a subtitle and
 * an icon. sortItems, describe and iconForExtension use the extension checks to tell folders from
 * files.
 */
package app.files

import android.content.Context
import android.text.format.Formatter
import app.util.isAudioFile
import app.util.isFolder
import app.util.isImageFile
import app.util.isVideoFile
import com.example.savefromNew.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun sortItems(fileItems: List<FileItem>, sortType: SortType) : List<FileItem> {
    val folders = fileItems.filter { it.extension.isFolder() }
    val files = fileItems.filterNot { it.extension.isFolder() }
    val filesComparator = when (sortType) {
        SortType.DATE_ASC -> compareBy(FileItem::date)
        SortType.NAME_ASC -> compareBy(FileItem::name)
        SortType.SIZE_ASC -> compareBy(FileItem::size)
        SortType.DATE_DESC -> compareByDescending(FileItem::date)
        SortType.NAME_DESC -> compareByDescending(FileItem::name)
        SortType.SIZE_DESC -> compareByDescending(FileItem::size)
    }
    // Folders always come first, and each group is sorted with the same comparator; for example,
    // NAME_ASC on [b.txt, music, a.txt], with music being a folder, gives music, a.txt, b.txt.
    return folders.sortedWith(filesComparator) + files.sortedWith(filesComparator)
}

fun getFolderTitle(context: Context, path: String): String {
    // Takes the last path segment and drops a trailing ".folder", so "/x/music.folder" becomes
    // "music".
    var title = path.substringAfterLast("/")
        .substringBeforeLast(".folder")
    if (title.isNotEmpty()) {
        // Первый символ названия заменяется первым буквенно-цифровым символом в верхнем регистре
        val letter = title
            .replace("[\\W_]+".toRegex(), "").getOrElse(0) { title[0] }
            .uppercaseChar()
        // Replaces the first character with the first letter or digit, uppercased, so "music"
        // becomes "Music"; if there is no letter or digit, the original first character is
        // uppercased instead.
        title = title.replaceFirst(
            title[0], letter
        )
    } else {
        // An empty segment, as for a path ending in "/", falls back to the resource title.
        title = context.getString(R.string.navigation_files)
    }
    return title
}

/**
 * Counts direct children only; listFiles gives null for a non-directory or unreadable path, which
 * yields 0.
 */
fun countFiles(path: String) = File(path).listFiles()?.size ?: 0

fun describe(context: Context, fileItem: FileItem): String {
    val date = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(fileItem.date)) + " - "
    // Folders show their child count; files show the date and the formatted size.
    return if (fileItem.extension.isFolder()) {
        "${countFiles(fileItem.path)} ${context.getString(R.string.files_folder_count)}"
    } else date + Formatter.formatFileSize(context, fileItem.size)
}

fun iconForExtension(
    extension: String
): Int = when {
    extension.isAudioFile() -> R.drawable.ic_files_type_audio
    extension.isVideoFile() -> R.drawable.ic_files_type_video
    extension.isImageFile() -> R.drawable.ic_files_type_image
    extension.isFolder() -> R.drawable.ic_files_folder
    extension == "pdf" -> R.drawable.ic_files_type_pdf
    else -> R.drawable.ic_document_files
}
