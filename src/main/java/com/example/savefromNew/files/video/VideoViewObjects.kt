package com.example.savefromNew.files.video

import androidx.annotation.ColorRes
import app.video.list.VideoGridViewObject
import app.video.list.VideoLinearViewObject

// The Video presenter builds its rows with isSelection for the view objects' isSelectMode.

fun VideoFileViewObject(
    name: String, path: String, extension: String, date: Long, size: Long, duration: Long,
    @ColorRes backgroundTintColor: Int, isChecked: Boolean, isSelection: Boolean
) = VideoLinearViewObject(name, path, extension, date, size, duration, backgroundTintColor, isChecked, isSelection)

/**
 * This builds the grid view object, as VideoFileViewObject builds the linear one. isSelection goes
 * on as the last argument.
 */
fun VideoFolderViewObject(
    name: String, path: String, extension: String, date: Long, size: Long, duration: Long,
    @ColorRes backgroundTintColor: Int, isChecked: Boolean, isSelection: Boolean
) = VideoGridViewObject(name, path, extension, date, size, duration, backgroundTintColor, isChecked, isSelection)
