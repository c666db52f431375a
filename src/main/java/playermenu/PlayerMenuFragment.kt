package playermenu

// The player screen's name for the track menu.
typealias PlayerMenuFragment = app.playermenu.PlayerMenuDialogFragment
