package app.files.adapter

// The names the Video tab imports its adapter and row types by.
typealias VideoAdapter = app.video.list.VideoAdapter
typealias VideoFileViewObject = app.video.list.VideoLinearViewObject
/**
 * Folder maps to the grid cell, not to a folder row.
 */
typealias VideoFolderViewObject = app.video.list.VideoGridViewObject
