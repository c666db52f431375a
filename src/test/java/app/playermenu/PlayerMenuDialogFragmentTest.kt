package app.playermenu

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.mediaplayer.PlayerTestApp
import app.mediaplayer.PlayerTestApp.exo
import app.mediaplayer.PlayerTestApp.idle
import app.mediaplayer.PlayerTestApp.koin
import app.mediaplayer.PlayerTestApp.openPlayList
import app.mediaplayer.PlayerTestApp.openQueue
import app.mediaplayer.PlayerTestApp.settle
import app.mediaplayer.PlayerTestApp.start
import app.mediaplayer.PlayerTestApp.wav
import app.player.speed.SpeedDialogFragment
import app.sharing.SharingDialogFragment
import com.example.savefromNew.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerMenuDialogFragmentTest {

    @After
    fun release() = PlayerTestApp.releasePlayer()

    /**
     * Null once the menu is dismissed, which the share and speed checks rely on.
     */
    private fun FragmentManager.menu() = fragments.filterIsInstance<PlayerMenuDialogFragment>().singleOrNull()

    /**
     * Clicks a view in the open menu and runs the looper. Fails if no menu is shown.
     */
    private fun FragmentManager.click(id: Int) {
        menu()!!.requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun storedBackgroundListening() = runBlocking { koin<BackgroundListeningDatastore>().backgroundListening.first() }

    @Test
    fun menuSharesOpensSpeedAndSwitchesBackgroundListening() {
        val player = start().get().openQueue(0, wav("a.wav"))
        // The menu lives in the player's child fragment manager, not the activity's.
        val fm = player.childFragmentManager
        val menuButton = player.controlBinding.ivAudioMenu!!
        menuButton.performClick()
        idle()
        val checkbox = { fm.menu()!!.requireView().findViewById<CheckBox>(R.id.checkbox_background_listening)!! }
        // Background listening starts switched on.
        assertTrue(settle { checkbox().isChecked })

        fm.click(R.id.ll_background_listening)
        // Turning it off must also drop the player's notification and persist false. Turning it
        // back on restores both.
        assertTrue(settle { !checkbox().isChecked && !player.presenter.notificationEnabled })
        assertEquals(false, storedBackgroundListening())
        fm.click(R.id.ll_background_listening)
        assertTrue(settle { checkbox().isChecked && player.presenter.notificationEnabled })

        // Sharing replaces the menu: the sharing dialog opens and the menu closes.
        fm.click(R.id.ll_share)
        assertNotNull(fm.fragments.filterIsInstance<SharingDialogFragment>().singleOrNull())
        assertNull(fm.menu())

        // The menu closed when sharing opened, so it is opened again before choosing speed.
        menuButton.performClick()
        idle()
        fm.click(R.id.ll_speed)
        assertNotNull(fm.fragments.filterIsInstance<SpeedDialogFragment>().singleOrNull())
        assertNull(fm.menu())
    }

    @Test
    fun removeFromQueueDropsTheTrackFromThePlayerAndTheList() {
        val player = start().get().openQueue(0, wav("a.wav"), wav("b.wav"), wav("c.wav"))
        val list = player.openPlayList()
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rv_play_list)!!
        // Opens the item menu of the middle track, b.wav, at adapter position 1.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_menu)!!.performClick()
        idle()

        // The item menu belongs to the playlist's child manager, not the player's.
        list.childFragmentManager.click(R.id.ll_remove_from_queue)
        settle()
        assertEquals(2, player.exo.mediaItemCount)
        // Paths are reduced to base names, so "dir/a.wav" becomes "a". The remaining order must
        // stay a, then c.
        assertEquals(listOf("a", "c"), player.presenter.filePaths.map { it.substringAfterLast('/').substringBefore('.') })
        assertEquals(2, rv.adapter!!.itemCount)
        assertNull(list.childFragmentManager.menu())
    }
}
