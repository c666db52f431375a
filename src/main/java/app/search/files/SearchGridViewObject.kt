/*
 * Data for one grid cell; only name can change after creation.
 */
package app.search.files

data class SearchGridItem(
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
