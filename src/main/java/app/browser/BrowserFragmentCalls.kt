package app.browser

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import app.util.addBannerAd
import app.util.setBackgroundTint

// The view helpers of app.util in the call form BrowserFragment uses.

internal fun setBackgroundTint(view: View, @ColorRes color: Int) = view.setBackgroundTint(color)

/**
 * This makes the same call as container.addBannerAd(adUnitId), with the container given as the
 * first argument.
 */
internal fun addBannerAd(container: FrameLayout, adUnitId: String) = container.addBannerAd(adUnitId)
