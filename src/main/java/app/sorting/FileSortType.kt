package app.sorting

// The name the audio list imports the sort order by.
typealias FileSortType = app.files.SortType
