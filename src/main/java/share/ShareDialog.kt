package share

// The name some screens import the multi-file share dialog by.
typealias ShareDialog = sharedialog.ShareDialog
