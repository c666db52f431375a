/*
 * Holds the data for one file shown as a list row; ListFileViewHolder reads its selection flags to
 * choose the menu icon and tint.
 */
package app.files2

data class DocumentLinearViewObject(
    var name: String,
    val path: String,
    var extension: String,
    var date: Long,
    var size: Long,
    var duration: Long,
    val backgroundTintColor: Int,
    var isChecked: Boolean,
    val isSelectMode: Boolean,
)
