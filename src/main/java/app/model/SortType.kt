package app.model

// The name some files import the sort order by.
typealias SortType = app.files.SortType
