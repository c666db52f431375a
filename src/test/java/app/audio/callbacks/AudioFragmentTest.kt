package app.audio.callbacks

import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.filedelete.DeleteConfirmDialog
import com.example.savefromNew.App
import com.example.savefromNew.R
import media.FakeMediaStore
import media.add
import media.awaitRows
import media.files
import media.idle
import media.openFilesTab
import media.row
import media.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AudioFragmentTest {

    @Test
    fun audioTabPlaysSelectsDeletesAndRenames() {
        val store = FakeMediaStore.install()
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/a.mp3")
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/b.mp3")
        val main = startMain()
        val tab = main.openFilesTab(2)
        val list = tab.requireView().requireViewById<RecyclerView>(R.id.rv_audio).awaitRows(2)

        tab.childFragmentManager.setFragmentResult("request_key_audio_file_renamed",
            bundleOf("result_key_rename" to "renamed", "argument_position" to 1))
        idle()
        assertEquals("renamed", list.awaitRows(2).row(1).requireViewById<TextView>(R.id.tv_title).text.toString())

        list.row(0).performClick()
        assertTrue(app.files.FilesTestKit.waitFor { main.supportFragmentManager.findFragmentByTag("MediaPlayerFragment") != null })

        list.row(0).performLongClick()
        idle()
        val toolbar = main.files().requireView().requireViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(R.id.action_select_all, 0)
        idle()
        toolbar.menu.performIdentifierAction(R.id.action_delete, 0)
        idle()
        assertTrue(tab.childFragmentManager.fragments.any { it is DeleteConfirmDialog })
    }

    @Test
    fun audioTabReloadsWhenAConversionEnds() {
        val store = FakeMediaStore.install()
        val main = startMain()
        val tab = main.openFilesTab(2)
        val list = tab.requireView().requireViewById<RecyclerView>(R.id.rv_audio).awaitRows(0)
        store.quiet = true
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Movies/a_1.mp3")
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        App.events.value = null
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS)
        list.awaitRows(1)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
