package app.playermenu

// The names the play list and the menu's parameters supplier use for the track menu.
typealias PlayerMenuFragment = PlayerMenuDialogFragment

object PlayerMenuDialog {
    fun newInstance(
        title: String,
        path: String,
        extension: String,
        position: Int,
        isInPlaylist: Boolean,
        isCurrentTrack: Boolean
    ): PlayerMenuDialogFragment =
        PlayerMenuDialogFragment.newInstance(title, path, extension, position, isInPlaylist, isCurrentTrack)
}
