package app.quality

// The quality presenter's names for the sheet's commands (QualityView carries the names of its
// ViewState): showLoading hides the video choices, hideLoading unchecks every choice,
// showSelectedQuality checks one, showQualityChooser closes the sheet after a submit.

fun QualityView.showLoading() = hideVideo()

/**
 * Unchecks all three choices, including the audio choice that showLoading checked. A later
 * showSelectedQuality checks one again.
 */
fun QualityView.hideLoading() = uncheckQuality()

fun QualityView.showSelectedQuality(itemId: Int) = checkQuality(itemId)

fun QualityView.showQualityChooser() = exit()

fun QualityView.showWifiTips() = showWiFiTipsDialog()
