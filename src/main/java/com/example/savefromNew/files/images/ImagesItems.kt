package com.example.savefromNew.files.images

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import images.ImagesGridItem
import images.ImagesLinearItem

// The Images presenter builds its rows and cells under these argument names.

fun ImagesLinearItem(
    fileName: String, date: Long, filePath: String, extension: String, sizeByte: Long, infoMessage: String,
    @DrawableRes previewIcon: Int, @ColorRes downloadImageBackground: Int, isSelected: Boolean, selectionMode: Boolean
) = ImagesLinearItem(
    fileName, date, filePath, extension, sizeByte, infoMessage, previewIcon, downloadImageBackground, isSelected,
    selectionMode
)

/**
 * Arguments go on by position: fileName, filePath, extension and infoMessage are all Strings, so a
 * reordered list still compiles.
 */
fun ImagesGridItem(
    fileName: String, date: Long, filePath: String, extension: String, sizeByte: Long, infoMessage: String,
    @DrawableRes previewIcon: Int, @ColorRes downloadImageBackground: Int, isSelected: Boolean, selectionMode: Boolean
) = ImagesGridItem(
    fileName, date, filePath, extension, sizeByte, infoMessage, previewIcon, downloadImageBackground, isSelected,
    selectionMode
)

// The argument names the Images presenter calls its view by.

fun gallery.ImagesView.showTitleAndActions(title: String, showActions: Boolean, showBackArrow: Boolean) =
    showTitleAndActions(title, showActions, showBackArrow)

/**
 * position defaults to -1 when left out. selectionMode comes after it, so callers relying on that
 * default must pass selectionMode by name.
 */
fun gallery.ImagesView.updateItems(items: List<Any>, position: Int = -1, selectionMode: Boolean) =
    updateItems(items, position, selectionMode)
