package app.browser

import app.downloads.progress.InterstitialAdListener
import com.ironsource.mediationsdk.IronSource

/**
 * The browser's interstitial ad: loads one through IronSource, and InterstitialAdListener shows it
 * once it is ready.
 */
object InterstitialRunnable {
    @JvmField
    val SHOW_AD = Runnable {
        // The listener is set before loading so it is in place when the ad becomes ready.
        IronSource.setInterstitialListener(InterstitialAdListener())
        IronSource.loadInterstitial()
    }
}
