package app.share

// The name the Audio and Documents tabs and the search menu import the share dialog by.
typealias ShareDialog = sharedialog.ShareDialog
