package app.files2

// The names the Documents tab uses for its list rows and grid cells.
typealias ListFileItem = DocumentLinearViewObject
/**
 * app.files.adapter also has a GridFileItem; the import decides which one a file gets.
 */
typealias GridFileItem = DocumentGridViewObject
