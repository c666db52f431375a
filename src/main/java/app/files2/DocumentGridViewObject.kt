/*
 * Holds the data for one file shown as a grid cell; GridFileViewHolder reads its selection flags
 * to choose tint and icons.
 */
package app.files2

data class DocumentGridViewObject(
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
