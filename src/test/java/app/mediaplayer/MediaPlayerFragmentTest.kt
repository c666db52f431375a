package app.mediaplayer

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import app.mediaplayer.PlayerTestApp.exo
import app.mediaplayer.PlayerTestApp.idle
import app.mediaplayer.PlayerTestApp.openQueue
import app.mediaplayer.PlayerTestApp.player
import app.mediaplayer.PlayerTestApp.settle
import app.mediaplayer.PlayerTestApp.start
import app.mediaplayer.PlayerTestApp.wav
import app.playermenu.BackgroundListeningDatastore
import com.example.savefromNew.player.MediaPlayerNotificationService
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPlayerFragmentTest {

    @After
    fun release() = PlayerTestApp.releasePlayer()

    private fun doubleTap(view: View) {
        val t = SystemClock.uptimeMillis()
        // Two down/up pairs 100 ms apart, well inside the platform's 300 ms double-tap timeout.
        listOf(0L to MotionEvent.ACTION_DOWN, 10L to MotionEvent.ACTION_UP, 100L to MotionEvent.ACTION_DOWN, 110L to MotionEvent.ACTION_UP)
            .forEach { (dt, action) -> view.dispatchTouchEvent(MotionEvent.obtain(t + dt, t + dt, action, 1f, 1f, 0)) }
        // Runs what the taps posted, such as the seek.
        idle()
    }

    private fun notification() = shadowOf(PlayerTestApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .getNotification(20220121)

    @Test
    fun notificationExtraOpensThePlayerOnTheFileThatCollapsesAndExpands() {
        val file = wav("song.wav")
        // These extras open the player on the given path, as the notification's intent does.
        val main = start(Intent().putExtra("extra_media_player_open", true).putExtra("extra_media_file_path", file.path)).get()
        val player = main.player()
        assertTrue(settle { player.exo.mediaItemCount == 1 })
        assertEquals(Uri.fromFile(file), player.exo.currentMediaItem!!.playbackProperties!!.uri)
        assertTrue(player.exo.playWhenReady)
        assertEquals(player.exo, player.binding.playerView.player)
        // The title drops the extension: song.wav shows as song.
        assertEquals("song", player.binding.tvVideoTitle.text.toString())

        player.binding.ivCollapsePlayer.performClick()
        settle()
        // Collapsing keeps playback going and shows the title in the collapsed bar.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, player.bottomSheetBehavior!!.state)
        assertEquals("song", player.binding.tvCollapsePlayerTitle.text.toString())
        player.binding.ivCollapsePlayerPause.performClick()
        idle()
        assertFalse(player.exo.playWhenReady)
        // Pause and resume swap which of the two buttons is visible.
        assertTrue(player.binding.ivCollapsePlayerResume.isVisible && !player.binding.ivCollapsePlayerPause.isVisible)
        player.binding.ivCollapsePlayerResume.performClick()
        idle()
        assertTrue(player.exo.playWhenReady)
        assertTrue(player.binding.ivCollapsePlayerPause.isVisible && !player.binding.ivCollapsePlayerResume.isVisible)

        player.binding.clCollapsePlayer.performClick()
        settle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, player.bottomSheetBehavior!!.state)

        player.binding.ivClose.performClick()
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("MediaPlayerFragment"))
        // Closing removes the fragment and clears the player's items.
        assertEquals(0, player.exo.mediaItemCount)
    }

    @Test
    fun viewIntentPlaysTheFilesUri() {
        val uri = Uri.fromFile(wav("viewed.wav"))
        val player = start(Intent(Intent.ACTION_VIEW, uri)).get().player()
        assertTrue(settle { player.exo.mediaItemCount == 1 })
        assertEquals(uri, player.exo.currentMediaItem!!.playbackProperties!!.uri)
        assertEquals("viewed", player.binding.tvVideoTitle.text.toString())
    }

    @Test
    fun nextAndPreviousStopAtTheQueuesEnds() {
        val main = start().get()
        val player = main.openQueue(0, wav("a.wav"), wav("b.wav"), wav("c.wav"))
        val controls = player.controlBinding
        // Previous at index 0 stays at 0.
        controls.exoPrev.performClick()
        idle()
        assertEquals(0, player.exo.currentWindowIndex)
        // Three nexts from index 0 stop at the last of three files, index 2.
        repeat(3) { controls.exoNext.performClick(); idle() }
        assertEquals(2, player.exo.currentWindowIndex)
        assertTrue(settle { player.binding.tvVideoTitle.text.toString() == "c" })
        // Reaching the end keeps the same player fragment.
        assertEquals(player, main.player())
        controls.exoPrev.performClick()
        assertTrue(settle { player.binding.tvVideoTitle.text.toString() == "b" })
        // Stepping back to b shows c as the next track.
        assertEquals("c", player.binding.tvNextTrackTitle.text.toString())
    }

    @Test
    fun doubleTapSeeksFifteenSecondsEachWay() {
        // 40 s, long enough that two 15 s steps forward stay inside the file.
        val player = start().get().openQueue(0, wav("long.wav", 40))
        // Paused, so that the position the steps start from holds still.
        player.exo.pause()
        settle()
        val start = player.exo.currentPosition
        doubleTap(player.binding.vPlayerFfwd)
        // Each double tap on the right zone adds 15000 ms; on the left zone it takes 15000 ms off.
        assertEquals(start + 15000, player.exo.currentPosition)
        doubleTap(player.binding.vPlayerFfwd)
        assertEquals(start + 30000, player.exo.currentPosition)
        doubleTap(player.binding.vPlayerRwnd)
        assertEquals(start + 15000, player.exo.currentPosition)
    }

    @Test
    fun seekStepsStopAtTheStartAndEndTheFile() {
        val player = start().get().openQueue(0, wav("short.wav", 10))
        player.exo.pause()
        settle()
        // Rewinding from the start holds at 0.
        doubleTap(player.binding.vPlayerRwnd)
        assertEquals(0L, player.exo.currentPosition)
        // A forward step in a 10 s file; played on, it must end with the position under 10.1 s.
        doubleTap(player.binding.vPlayerFfwd)
        player.exo.play()
        assertTrue(settle { player.exo.playbackState == Player.STATE_ENDED })
        assertTrue(player.exo.currentPosition < 10100L)
    }

    @Test
    fun backgroundListeningKeepsPlayingUnderTheNotificationUntilItIsCleared() {
        val controller = start()
        val player = controller.get().openQueue(0, wav("bg.wav", 40))
        // Drains every recorded service start; the notification service must be among them.
        val started = generateSequence { shadowOf(PlayerTestApp.app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), MediaPlayerNotificationService::class.java.name in started)
        assertTrue(settle { notification() != null })

        // With background listening, leaving the screen keeps the item loaded and playing.
        controller.pause().stop()
        settle()
        assertEquals(1, player.exo.mediaItemCount)
        assertTrue(player.exo.playWhenReady)
        assertTrue(player.exo.playbackState != Player.STATE_IDLE)

        // The broadcast the notification's clear action sends stops playback and removes the
        // notification.
        PlayerTestApp.app.sendBroadcast(Intent("media_player_notification_broadcast_action").putExtra("extra_notification_clear", true))
        idle()
        assertEquals(Player.STATE_IDLE, player.exo.playbackState)
        assertTrue(settle { notification() == null })
    }

    @Test
    fun withoutBackgroundListeningLeavingTheScreenStopsPlayback() {
        val controller = start()
        // Turned off before the queue opens, so the presenter reads it as disabled.
        app.home.editStore { it[BackgroundListeningDatastore.BACKGROUND_LISTENING_KEY] = false }
        val player = controller.get().openQueue(0, wav("fg.wav"))
        settle()
        assertFalse(player.presenter.notificationEnabled)

        controller.pause().stop()
        settle()
        // Without background listening, stopping the activity empties the player and posts no
        // notification.
        assertEquals(0, player.exo.mediaItemCount)
        assertEquals(Player.STATE_IDLE, player.exo.playbackState)
        assertNull(notification())
    }
}
