package app.files.adapter

// The names the Move-to layout builder uses for its cells.
typealias GridFileItem = FileMoveToGridViewObject
typealias LinearFileItem = FileMoveToLinearViewObject
