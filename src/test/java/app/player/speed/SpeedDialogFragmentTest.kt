package app.player.speed

import android.view.View
import android.widget.TextView
import app.mediaplayer.PlayerTestApp
import app.mediaplayer.PlayerTestApp.exo
import app.mediaplayer.PlayerTestApp.idle
import app.mediaplayer.PlayerTestApp.koin
import app.mediaplayer.PlayerTestApp.openQueue
import app.mediaplayer.PlayerTestApp.settle
import app.mediaplayer.PlayerTestApp.start
import app.mediaplayer.PlayerTestApp.wav
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeedDialogFragmentTest {

    @After
    fun release() = PlayerTestApp.releasePlayer()

    /**
     * Null when no speed dialog is attached. singleOrNull also gives null if two are attached, so
     * a duplicate dialog fails these tests too.
     */
    private fun MainActivity.speedDialog() =
        supportFragmentManager.fragments.filterIsInstance<SpeedDialogFragment>().singleOrNull()

    /**
     * Blocks the test thread until the store emits its current rate.
     */
    private fun storedSpeed() = runBlocking { koin<PlaybackSpeedStore>().speed.first() }

    @Test
    fun chosenRateIsAppliedShownAndKept() {
        val main = start().get()
        val player = main.openQueue(0, wav("a.wav"))
        val label = player.controlBinding.tvVideoSpeedRatePortrait!!
        label.performClick()
        idle()
        main.speedDialog()!!.requireView().findViewById<View>(R.id.tv_speed_15)!!.performClick()
        // Both are awaited together: the player's new rate and the dialog's dismissal.
        assertTrue(settle { player.exo.playbackParameters.speed == 1.5f && main.speedDialog() == null })
        assertEquals("1.5x", label.text.toString())
        assertEquals(1.5, storedSpeed(), 0.0)

        // Reopening marks the kept rate: the check icon next to 1.5 is visible.
        label.performClick()
        assertTrue(settle { main.speedDialog()?.view?.findViewById<View>(R.id.iv_speed_15)?.visibility == View.VISIBLE })
    }

    @Test
    fun theSevenRatesRunFromAQuarterToDouble() {
        val main = start().get()
        val player = main.openQueue(0, wav("a.wav"))
        // Before any choice the stored rate is 1.0.
        assertEquals(1.0, storedSpeed(), 0.0)
        val rates = listOf(
            R.id.tv_speed_025 to 0.25, R.id.tv_speed_05 to 0.5, R.id.tv_speed_075 to 0.75, R.id.tv_speed_1 to 1.0,
            R.id.tv_speed_125 to 1.25, R.id.tv_speed_15 to 1.5, R.id.tv_speed_2 to 2.0
        )
        rates.forEach { (id, rate) ->
            SpeedDialogFragment().show(main.supportFragmentManager, null)
            idle()
            main.speedDialog()!!.requireView().findViewById<TextView>(id)!!.performClick()
            // The rate is stored as a Double and compared as a Float. All seven values are exact
            // in binary, so == holds.
            assertTrue("rate $rate", settle { player.exo.playbackParameters.speed == rate.toFloat() && main.speedDialog() == null })
            assertEquals(rate, storedSpeed(), 0.0)
        }
    }
}
