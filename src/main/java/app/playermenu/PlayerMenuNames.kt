package app.playermenu

// The name the play list uses for the track menu.

object PlayerMenuDialog {
    /**
     * Forwards every argument unchanged, in the same order, to
     * PlayerMenuDialogFragment.newInstance.
     */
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
