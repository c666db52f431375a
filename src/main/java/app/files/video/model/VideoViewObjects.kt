package app.files.video.model

// The names the Video presenter uses for its list rows (File) and grid cells (Folder).
typealias VideoFileViewObject = app.video.list.VideoLinearViewObject
/**
 * Folder names the grid cell, as in app.files.adapter's aliases.
 */
typealias VideoFolderViewObject = app.video.list.VideoGridViewObject
