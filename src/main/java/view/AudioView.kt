package view

// The name the Audio presenter imports its view by.
typealias AudioView = app.audio.callbacks.AudioView
