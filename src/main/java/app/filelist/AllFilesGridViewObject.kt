/*
 * Holds one file entry's display data and selection state, which GridFileViewHolder reads to draw
 * a grid cell.
 */
package app.filelist

data class AllFilesGridViewObject(
    var name: String,
    val modifiedDate: Long,
    val path: String,
    val extension: String,
    val size: Long,
    val filesCount: Int,
    val description: String,
    val placeholder: Int,
    val isVideoOrImage: Boolean,
    val backgroundTintColor: Int,
    val isChecked: Boolean,
    val isSelectMode: Boolean,
)
