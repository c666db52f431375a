package app.files.audio

/**
 * Data class, so equality compares all fields, including the selection flags.
 */
data class AudioItem(
    var name: String,
    val path: String,
    var extension: String,
    var date: Long,
    var size: Long,
    var duration: Long,
    val backgroundTintColor: Int,
    var isChecked: Boolean, //states for item as selected or not
    val isSelectMode: Boolean // states for selecting mode
)
