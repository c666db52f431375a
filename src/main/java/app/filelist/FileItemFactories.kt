package app.filelist

// The All files presenter builds its cells under these names: date is the modified date, bytes
// the size, files the child count, describe the description line, drawableId the placeholder,
// hasPlay whether it has a thumbnail, background the tint, isSelected / isSelectable the
// checked and select-mode states.

fun GridFileItem(
    name: String,
    date: Long,
    path: String,
    extension: String,
    bytes: Long,
    files: Int,
    describe: String,
    drawableId: Int,
    hasPlay: Boolean,
    background: Int,
    isSelected: Boolean,
    isSelectable: Boolean,
) = AllFilesGridViewObject(
    name, date, path, extension, bytes, files, describe, drawableId, hasPlay, background,
    isSelected, isSelectable
)

/**
 * Takes the same twelve arguments as GridFileItem and differs only in the cell class. Arguments
 * pass by position, so their order must match AllFilesLinearViewObject's constructor.
 */
fun LinearFileItem(
    name: String,
    date: Long,
    path: String,
    extension: String,
    bytes: Long,
    files: Int,
    describe: String,
    drawableId: Int,
    hasPlay: Boolean,
    background: Int,
    isSelected: Boolean,
    isSelectable: Boolean,
) = AllFilesLinearViewObject(
    name, date, path, extension, bytes, files, describe, drawableId, hasPlay, background,
    isSelected, isSelectable
)
