package app.mediaplayer

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.downloads.progress.NavigationHelper
import app.files.FileItem
import app.files.FilesListHolder
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.google.android.exoplayer2.ExoPlayer
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import player.playlist.ui.PlayListFragment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * What the player tests share: a tiny WAV written on the spot, MainActivity started as the app
 * starts it, and the player opened as the file tabs open it (the list in FilesListHolder, then
 * NavigationHelper.playFile at an index).
 */
object PlayerTestApp {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lets the IO dispatcher, DataStore and the player's thread answer, a bounded number of times;
     * each round moves the test clock on by 10 ms, so at most 1.5 s of playback goes by.
     */
    fun settle(until: () -> Boolean = { false }): Boolean {
        // 150 rounds of 10 ms test time make the 1.5 s bound; the 20 ms real sleep gives other
        // threads time to run.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (until()) return true
            Thread.sleep(20)
        }
        // One last idle and check before reporting the result.
        idle()
        return until()
    }

    /** A mono 8 kHz A-law WAV of silence (8 kB a second). */
    fun wav(name: String, seconds: Int = 5): File {
        // 8-bit mono at 8000 Hz is 8000 bytes a second: the default 5 s gives 40000 data bytes.
        val data = 8000 * seconds
        // A 44-byte header: RIFF size 36 + data, A-law format (6), one channel, 8000 Hz, 8000
        // bytes a second, 1-byte frames, 8 bits.
        val bytes = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(6).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(data).put(ByteArray(data) { 0xD5.toByte() })
        // Kept in external storage's Music folder, made if absent; a file of the same name is
        // overwritten.
        val music = File(Environment.getExternalStorageDirectory(), "Music").apply { mkdirs() }
        return File(music, name).apply { writeBytes(bytes.array()) }
    }

    fun start(intent: Intent = Intent()): ActivityController<MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // setup() runs create, start, resume and the visible step before the test touches the
        // activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup()
        idle()
        return controller
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    fun MainActivity.player() = supportFragmentManager.findFragmentByTag("MediaPlayerFragment") as MediaPlayerFragment

    val MediaPlayerFragment.exo: ExoPlayer get() = presenter.exoPlayer

    /** Opens the player on [files] at [index] from the browser tab, as a tap in a file tab does. */
    fun MainActivity.openQueue(index: Int, vararg files: File): MediaPlayerFragment {
        // Set before playFile, so the index refers to these files.
        koin<FilesListHolder>().setFiles(files.map { FileItem(it.nameWithoutExtension, it.path, it.extension, 0L) })
        // Opened from the fragment tagged browser_tag, as a tap in a file tab would.
        NavigationHelper.playFile(supportFragmentManager.findFragmentByTag("browser_tag")!!, index)
        idle()
        val player = player()
        // Waits until every file is queued; a timeout here does not fail.
        settle { player.exo.mediaItemCount == files.size }
        return player
    }

    /** Opens the play list under the player, its list laid out on a phone-sized screen. */
    fun MediaPlayerFragment.openPlayList(): PlayListFragment {
        binding.clNextTrackZone.performClick()
        idle()
        val list = childFragmentManager.findFragmentById(R.id.play_list_container) as PlayListFragment
        list.requireView().findViewById<RecyclerView>(R.id.rv_play_list)!!.apply {
            // Measured and laid out by hand at 1080x1920 so the RecyclerView binds its rows.
            measure(1080, 1920)
            layout(0, 0, 1080, 1920)
        }
        return list
    }

    fun releasePlayer() {
        // Any failure, such as Koin not running, is ignored so cleanup never fails a test.
        runCatching { koin<ExoPlayer>().release() }
    }
}
