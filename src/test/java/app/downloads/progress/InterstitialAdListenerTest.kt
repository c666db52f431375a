package app.downloads.progress

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.downloads.ui.startMain
import app.home.idleUntil
import com.example.savefromNew.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.ironsource.mediationsdk.IronSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialAdListenerTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun withoutAnUpdateTheInterstitialLoadsShowsWhenReadyAndReloadsWhenClosed() {
        // Clearing the listener first means the wait below can only pass once the started activity
        // sets its own.
        IronSource.removeInterstitialListener()
        // These counts are read before start, and later checks compare against them, so requests
        // made before this test do not matter.
        val loads = IronSource.interstitialLoadRequests
        val shows = IronSource.interstitialShowRequests

        val main = startMain()
        idleUntil { IronSource.interstitialListener is InterstitialAdListener }
        assertTrue(IronSource.interstitialListener is InterstitialAdListener)
        assertEquals(loads + 1, IronSource.interstitialLoadRequests)
        assertFalse(main.isFinishing)

        // The SDK reports the ad ready: it is shown once, and the next one loads when it closes.
        IronSource.interstitialListener!!.onInterstitialAdReady()
        assertEquals(shows + 1, IronSource.interstitialShowRequests)
        val afterShow = IronSource.interstitialListener!!
        // Once shown, the ad listener is replaced. A second ready event must then not show another
        // ad, and closing the ad must request the next load.
        assertFalse(afterShow is InterstitialAdListener)
        afterShow.onInterstitialAdReady()
        assertEquals(shows + 1, IronSource.interstitialShowRequests)
        afterShow.onInterstitialAdClosed()
        assertEquals(loads + 2, IronSource.interstitialLoadRequests)

        // The Files tab carries the AdMob banner, which loads nothing.
        main.findViewById<View>(R.id.navigation_files)!!.performClick()
        idle()
        val files = main.supportFragmentManager.findFragmentByTag("files_tag")!!
        val banner = files.requireView().findViewById<FrameLayout>(R.id.fl_banner_container)!!.getChildAt(0) as AdView
        assertEquals(main.getString(R.string.admob_banner), banner.getAdUnitId())
        assertEquals(AdSize.BANNER, banner.getAdSize())
        // The banner sends exactly one ad request.
        assertEquals(1, banner.requests.size)
    }
}
