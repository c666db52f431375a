package app.files.adapter

// The names the Move-to layout builder uses for its cells.
typealias FileMoveToGridViewObject = GridFileItem
/**
 * Aliases only, so changing the file list's item classes changes the Move-to cells too.
 */
typealias FileMoveToLinearViewObject = LinearFileItem
