package app.video.list

// The name the rename result builds a list row by.
typealias VideoListViewObject = VideoLinearViewObject
