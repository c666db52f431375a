package app.quality

import android.content.Context
import android.content.DialogInterface
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.browser.BrowserTestSupport
import app.browser.LoadedWebViewShadow
import com.example.savefromNew.R
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.service.downloads.DownloadsManager.DownloadDto
import com.google.android.gms.analytics.GoogleAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadedWebViewShadow::class])
class QualityDialogTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun setWifi(on: Boolean) =
        (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(on)

    /**
     * Takes the next service start the shadow recorded, or null if none is queued. Each call
     * consumes one, so consecutive calls see different starts. Every start must be an add command.
     */
    private fun startedDownloads(): List<DownloadDto>? = shadowOf(context).nextStartedService?.let { intent ->
        assertEquals("command_add", intent.getStringExtra("extra_command"))
        intent.getParcelableArrayListExtra<DownloadDto>("extra_download")
    }

    @Test
    fun downloadButtonOpensTheSheetAndQueuesTheChosenQuality() {
        val app = BrowserTestSupport().start()
        try {
            app.findMedia("https://www.facebook.com/watch/?v=1", BrowserTestSupport.VIDEO_PAGE)
            setWifi(false)
            app.view<View>(R.id.fab).performClick()
            app.idle()
            // single() fails if the sheet did not open, or opened twice.
            val sheet = app.home.childFragmentManager.fragments.filterIsInstance<QualityDialog>().single()
            sheet.requireView().findViewById<View>(R.id.btn_download)!!.performClick()
            app.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
            // Wi-Fi is off: the tip asks first; its positive button downloads.
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
            app.idle()
            assertEquals(listOf("https://www.facebook.com/v/720.mp4"), startedDownloads()!!.map { it.url })
            // The sheet is dismissed after queueing. Either still being removed or already
            // detached counts.
            assertTrue(sheet.isRemoving || !sheet.isAdded)
            // Collects the event action (&ea) of every hit from every tracker.
            val actions = GoogleAnalytics.getInstance(context).trackers.flatMap { it.hits }.map { it["&ea"] }
            assertTrue(actions.toString(), "download_video_click" in actions)
        } finally {
            app.stop()
        }
    }

    /**
     * Only the quality, sound and extension vary. The URL carries the quality label, so a queued
     * item is identified by its quality.
     */
    private fun item(quality: String, hasAudio: Boolean = true, extension: String = "mp4") =
        DownloadDto("https://vimeo.com/$quality.$extension", "vimeo.com", "v", extension, quality, hasAudio, false)

    /**
     * Each list becomes one group of alternatives, passed in the bundle under the key the
     * presenter reads.
     */
    private fun presenter(vararg groups: List<DownloadDto>): QualityPresenter =
        GlobalContext.get().get { parametersOf(Bundle().apply {
            putParcelable("argument_download_objects", QualityPresenter.DownloadsData(groups.toList()))
        }) }

    @Test
    fun qualityOrderPicksHighLowAndAudioByNumberOrLabel() {
        val groups = arrayOf(
            listOf(item("360p"), item("1080p", hasAudio = false), item("720p")),
            listOf(item("sd"), item("hd"), item("ld")),
        )
        // A null choice keeps the default. Otherwise the radio button id is applied before
        // submitting.
        fun submit(choice: Int?): List<DownloadDto> = presenter(*groups).run {
            choice?.let { onQualityChanged(it) }
            submitDownloads()
            startedDownloads()!!
        }
        // High prefers a version with sound.
        assertEquals(listOf("720p", "hd"), submit(null).map { it.quality })
        // Low takes the smallest of each group. Numbers compare by value (360 < 720 < 1080), and
        // labels rank ld < sd < hd.
        assertEquals(listOf("360p", "ld"), submit(R.id.rb_quality_low).map { it.quality })
        // Audio picks the same low versions and marks each one for conversion.
        val audio = submit(R.id.rb_audio)
        assertEquals(listOf("360p", "ld"), audio.map { it.quality })
        assertTrue(audio.all { it.needConvert })
    }

    @Test
    fun wifiTipShowsAtMostOnceIn24Hours() = runBlocking {
        val presenter = presenter(listOf(item("720p")))
        val dataStore = GlobalContext.get().get<DataStore<Preferences>>()
        // 0 when the key was never written.
        suspend fun storedTime() = dataStore.data.first()[QualityPresenter.wifiTipsDateKey] ?: 0L
        setWifi(false)
        val before = System.currentTimeMillis()
        // First check with Wi-Fi off: the tip shows and nothing is queued.
        presenter.checkForShowWiFiTips(storedTime())
        assertNull(startedDownloads())
        // The stored time is the current time plus 24 h (86 400 000 ms). Up to one second is
        // allowed for the call itself.
        assertTrue(storedTime() - before - 24 * 60 * 60 * 1000 in 0..1000)
        // Passing that future time back suppresses the tip, so the download starts directly.
        presenter.checkForShowWiFiTips(storedTime())
        assertNotNull(startedDownloads())
        // Once the 24 hours have passed the tip shows again.
        presenter.checkForShowWiFiTips(System.currentTimeMillis() - 1)
        assertNull(startedDownloads())
        setWifi(true)
        // With Wi-Fi on, the tip is skipped whatever the stored time, even 0.
        presenter.checkForShowWiFiTips(0L)
        assertNotNull(startedDownloads())
    }
}
