/*
 * Shows an interstitial as soon as one is ready, then swaps in a listener that loads the next ad
 * after this one closes.
 */
package app.downloads.progress

import com.example.savefromNew.main.MainActivity
import com.ironsource.mediationsdk.IronSource

class InterstitialAdListener : MainActivity.InterstitialAdapter() {
    override fun onInterstitialAdReady() {
        IronSource.showInterstitial()
        // Removing this listener first means later ready events no longer reach the
        // showInterstitial call above.
        IronSource.removeInterstitialListener()
        IronSource.setInterstitialListener(object : MainActivity.InterstitialAdapter() {
            override fun onInterstitialAdClosed() {
                IronSource.loadInterstitial()
            }
        })
    }
}
