package player.playlist.ui

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mediaplayer.PlayerTestApp
import app.mediaplayer.PlayerTestApp.exo
import app.mediaplayer.PlayerTestApp.idle
import app.mediaplayer.PlayerTestApp.openPlayList
import app.mediaplayer.PlayerTestApp.openQueue
import app.mediaplayer.PlayerTestApp.player
import app.mediaplayer.PlayerTestApp.settle
import app.mediaplayer.PlayerTestApp.start
import app.mediaplayer.PlayerTestApp.wav
import app.util.getColorCompat
import com.example.savefromNew.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayListFragmentTest {

    @After
    fun release() = PlayerTestApp.releasePlayer()

    private fun PlayListFragment.row(position: Int) =
        requireView().findViewById<RecyclerView>(R.id.rv_play_list)!!.findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.title() = findViewById<TextView>(R.id.tv_title)!!

    @Test
    fun queueMarksTheCurrentShowsTheNextAndATapPlaysIt() {
        val main = start().get()
        val player = main.openQueue(0, wav("a.wav"), wav("b.wav"), wav("c.wav"))
        val list = player.openPlayList()
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rv_play_list)!!
        assertEquals(3, rv.adapter!!.itemCount)
        val accent = main.getColorCompat(R.color.app_primary)
        // The current track's title is drawn in app_primary; other rows are not.
        assertEquals(accent, list.row(0).title().currentTextColor)
        assertNotEquals(accent, list.row(1).title().currentTextColor)
        // Started at index 0, so the next track is b.
        assertEquals("b", list.requireView().findViewById<TextView>(R.id.tv_next_track_title)!!.text.toString())

        list.row(2).performClick()
        idle()
        val replaced = main.player()
        // Tapping a row replaces the player fragment rather than seeking in the current one.
        assertNotEquals(player, replaced)
        // Waits until the new player reaches the tapped third track.
        assertTrue(settle { replaced.exo.currentWindowIndex == 2 })
        assertNull(replaced.childFragmentManager.findFragmentById(R.id.play_list_container))
    }

    @Test
    fun closingTheQueueRestoresThePortraitOrientation() {
        val main = start().get()
        // Index 1 is the last of two tracks.
        val player = main.openQueue(1, wav("a.wav"), wav("b.wav"))
        val list = player.openPlayList()
        // The open queue allows any sensor orientation; closing it returns to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, main.requestedOrientation)
        // The last track has no next title.
        assertEquals("", list.requireView().findViewById<TextView>(R.id.tv_next_track_title)!!.text.toString())

        list.requireView().findViewById<View>(R.id.iv_close)!!.performClick()
        idle()
        assertNull(player.childFragmentManager.findFragmentById(R.id.play_list_container))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
    }
}
