package app.files.share

// The name the Video tab imports the multi-file share dialog by.
typealias ShareDialog = sharedialog.ShareDialog
