package app.mediaplayer

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import app.downloads.progress.NavigationHelper
import app.files.FileItem
import app.files.FilesListHolder
import com.example.savefromNew.main.MainActivity
import com.google.android.exoplayer2.ExoPlayer
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * What the player tests share: a tiny WAV written on the spot, MainActivity started as the app
 * starts it, and the player opened as the file tabs open it (the list in FilesListHolder, then
 * NavigationHelper.playFile at an index).
 */
object PlayerTestApp {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the IO dispatcher, DataStore and the player's thread answer, a bounded number of times. */
    fun settle(until: () -> Boolean = { false }): Boolean {
        repeat(150) {
            idle()
            if (until()) return true
            Thread.sleep(20)
        }
        idle()
        return until()
    }

    /** A mono 8 kHz 16-bit WAV of silence. */
    fun wav(name: String, seconds: Int = 1): File {
        val data = 8000 * 2 * seconds
        val bytes = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        val music = File(Environment.getExternalStorageDirectory(), "Music").apply { mkdirs() }
        return File(music, name).apply { writeBytes(bytes.array()) }
    }

    fun start(intent: Intent = Intent()): ActivityController<MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup()
        idle()
        return controller
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    fun MainActivity.player() = supportFragmentManager.findFragmentByTag("MediaPlayerFragment") as MediaPlayerFragment

    val MediaPlayerFragment.exo: ExoPlayer get() = presenter.exoPlayer

    /**
     * Opens the player on [files] at [index] from the browser tab, as a tap in a file tab does.
     * Under Robolectric the player runs through a file far faster than real time, so the test
     * pauses it as soon as the queue is set, unless [keepPlaying].
     */
    fun MainActivity.openQueue(index: Int, vararg files: File, keepPlaying: Boolean = false): MediaPlayerFragment {
        koin<FilesListHolder>().setFiles(files.map { FileItem(it.nameWithoutExtension, it.path, it.extension, 0L) })
        NavigationHelper.playFile(supportFragmentManager.findFragmentByTag("browser_tag")!!, index)
        idle()
        val player = player()
        settle { player.exo.mediaItemCount == files.size }
        if (!keepPlaying) player.exo.pause()
        return player
    }

    fun releasePlayer() {
        runCatching { koin<ExoPlayer>().release() }
    }
}
