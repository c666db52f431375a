package app.files.audio

// The name the audio cells call the shared click listener by.

typealias AudioItemClickListener = app.base.ItemClickListener
