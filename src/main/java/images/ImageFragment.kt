package images

// The name the image viewer creates its pages by.
typealias ImageFragment = app.imageviewer.ImageActionsFragment
