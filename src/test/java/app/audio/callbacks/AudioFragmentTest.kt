package app.audio.callbacks

import android.content.DialogInterface
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.filedelete.DeleteConfirmDialog
import app.files.button
import app.files.menu.FileInfoDialog
import app.files.shown
import com.example.savefromNew.App
import com.example.savefromNew.R
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowMediaScannerConnection
import rename.RenameFileDialogFragment
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AudioFragmentTest {

    @Test
    fun audioTabPlaysSelectsDeletesAndRenames() {
        // Installed before the activity starts, so the tab's first query reads these rows.
        val store = FakeMediaStore.install()
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/a.mp3")
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/b.mp3")
        val main = startMain()
        // Index 2 is the tab holding the audio list.
        val tab = main.openFilesTab(2)
        val list = tab.requireView().requireViewById<RecyclerView>(R.id.rv_audio).awaitRows(2)

        // The first row's name is reused so the first rename collides with an existing file.
        val taken = list.row(0).requireViewById<TextView>(R.id.tv_title).text.toString()
        list.row(1).requireViewById<View>(R.id.iv_menu).performClick()
        tab.childFragmentManager.shown(FileInfoDialog::class.java)
            .requireView().requireViewById<View>(R.id.ll_rename).performClick()
        val rename = tab.childFragmentManager.shown(RenameFileDialogFragment::class.java)
        val input = rename.dialog!!.findViewById<TextInputLayout>(R.id.input_layout)!!
        // Only the base name is typed; the extension is kept.
        input.editText!!.setText(File(taken).nameWithoutExtension)
        rename.button(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // A clashing name leaves the dialog open with the error on the field.
        assertEquals(rename.getString(R.string.such_file_name_already_exists), input.error)
        input.editText!!.setText("renamed")
        rename.button(DialogInterface.BUTTON_POSITIVE).performClick()
        // Renamed on disk, and the new path handed to the media scanner (the old row leaves the store).
        val renamed = File(Environment.getExternalStorageDirectory(), "Music/renamed.mp3")
        assertTrue(app.files.FilesTestKit.waitFor { renamed.exists() && list.awaitRows(1).adapter!!.itemCount == 1 })
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(renamed.path))

        list.row(0).performClick()
        assertTrue(app.files.FilesTestKit.waitFor { main.supportFragmentManager.findFragmentByTag("MediaPlayerFragment") != null })

        // A long press starts selection; delete only asks for confirmation here, nothing is
        // removed.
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
        // With quiet on, the store does not notify observers, so the new row must not show until
        // the event below.
        store.quiet = true
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Movies/a_1.mp3")
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        App.events.value = null
        // Just over a second of main-looper time lets the delayed reload after the event run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS)
        list.awaitRows(1)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
