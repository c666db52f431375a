package com.example.savefromNew.player.menu

import app.playermenu.PlayerMenuView

// The presenter's names for the menu view's commands: the background-listening checkbox, and the
// rows shown (the first flag hides speed, the second with the third unset shows "remove from queue").

fun PlayerMenuView.setAddedToPlaylist(isChecked: Boolean) = setBackgroundListeningChecked(isChecked)

/**
 * The two-flag form does not pass the third flag to updateVisibility.
 */
fun PlayerMenuView.showMenu(isDeleteVisible: Boolean, isShareVisible: Boolean) =
    updateVisibility(isDeleteVisible, isShareVisible)

/**
 * All three are plain Booleans, so their order must match updateVisibility's exactly.
 */
fun PlayerMenuView.showPlayerActions(isDeleteVisible: Boolean, isShareVisible: Boolean, isPlayNextEnabled: Boolean) =
    updateVisibility(isDeleteVisible, isShareVisible, isPlayNextEnabled)
