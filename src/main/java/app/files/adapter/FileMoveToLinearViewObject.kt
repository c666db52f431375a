/*
 * Holds what one linear file row displays; only name can change after construction.
 */
package app.files.adapter

data class LinearFileItem(
    var name: String,
    val modifiedDate: Long,
    val path:String,
    val extension: String,
    val size:Long,
    val filesCount: Int,
    val description: String,
    val placeholder: Int,
    val isVideoOrImage: Boolean,
)
