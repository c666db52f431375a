/*
 * Carries the same fields as the grid entry, for LinearFileViewHolder to draw one list row with
 * its selection state.
 */
package app.filelist

data class AllFilesLinearViewObject(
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
