package search

import app.files.FileItem
import app.files.SortType
import app.preferences.PreferencesManager

// The forms the storage search sorts its results by.

internal fun List<FileItem>.sortItems(sortType: SortType): List<FileItem> = app.files.sortItems(this, sortType)

/**
 * The sort order the search reads from the stored preferences.
 */
internal fun PreferencesManager.sortOrder(): SortType = getSortType()
