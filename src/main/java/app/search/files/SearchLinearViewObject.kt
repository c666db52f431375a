/*
 * Data for one list row, with the grid item's fields; only name is mutable.
 */
package app.search.files

data class SearchLinearItem(
    var name: String,
    val modifiedDate: Long,
    val path: String,
    val extension: String,
    val size: Long,
    val filesCount: Int,
    val description: String,
    val placeholder: Int,
    val isVideoOrImage: Boolean
)
