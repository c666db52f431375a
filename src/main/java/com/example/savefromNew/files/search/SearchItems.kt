package com.example.savefromNew.files.search

import androidx.annotation.DrawableRes
import app.search.files.SearchGridItem
import app.search.files.SearchLinearItem

// The search presenter builds its results under these argument names.

fun SearchLinearItem(
    title: String, date: Long, path: String, extension: String, size: Long, countItems: Int,
    itemDescription: String, @DrawableRes selectedIcon: Int, isVideoOrImage: Boolean
) = SearchLinearItem(title, date, path, extension, size, countItems, itemDescription, selectedIcon, isVideoOrImage)

/**
 * Passed by position: title, path, extension and itemDescription are all Strings, so a reordered
 * list still compiles.
 */
fun SearchGridItem(
    title: String, date: Long, path: String, extension: String, size: Long, countItems: Int,
    itemDescription: String, @DrawableRes selectedIcon: Int, isVideoOrImage: Boolean
) = SearchGridItem(title, date, path, extension, size, countItems, itemDescription, selectedIcon, isVideoOrImage)
