package app.files.video

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.files.FilesTestKit.waitFor
import com.example.savefromNew.App
import com.example.savefromNew.R
import com.example.savefromNew.common.service.ConverterService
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoConvertTest {

    /** 0.2 s of 8 kHz mono PCM: a clip ffmpeg can read whatever its name says. */
    private fun wav(): ByteArray {
        // 1600 samples at 8000 Hz make 0.2 s; at 2 bytes a sample the data chunk is 3200 bytes.
        val samples = 1600
        val out = ByteArrayOutputStream()
        // Writes the low n bytes of v, least significant first, as WAV fields are little-endian:
        // int(16000, 4) writes 80 3E 00 00.
        fun int(v: Int, n: Int) = repeat(n) { out.write(v shr (8 * it) and 0xff) }
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus 3200 data
        // bytes give 3236.
        out.write("RIFF".toByteArray()); int(36 + samples * 2, 4); out.write("WAVEfmt ".toByteArray())
        // The fmt body is 16 bytes: PCM (1), one channel, 8000 Hz, 16000 bytes a second, 2-byte
        // frames, 16 bits a sample.
        int(16, 4); int(1, 2); int(1, 2); int(8000, 4); int(16000, 4); int(2, 2); int(16, 2)
        out.write("data".toByteArray()); int(samples * 2, 4)
        // A sawtooth that repeats every 40 samples and peaks at 39 * 800 = 31200, below the 16-bit
        // limit of 32767.
        repeat(samples) { int((it % 40) * 800, 2) }
        return out.toByteArray()
    }

    @Test
    fun chosenVideosAreConvertedOneByOneAndABrokenOneIsSkipped() {
        val store = FakeMediaStore.install()
        // No clip is written to a.mp4, so it is the video the converter cannot read.
        val broken = store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/a.mp4")
        val good = store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/b.mp4")
        // Only b.mp4 holds audio ffmpeg can decode, whatever its extension says.
        good.writeBytes(wav())
        val main = startMain()
        val tab = main.openFilesTab(1)
        val list = tab.requireView().requireViewById<RecyclerView>(R.id.rv_video).awaitRows(2)

        list.row(0).requireViewById<View>(R.id.iv_menu).performClick()
        idle()
        val sheet = tab.childFragmentManager.fragments.last()
        sheet.requireView().requireViewById<View>(R.id.ll_convert).performClick()
        idle()
        assertTrue(waitFor { tab.requireView().requireViewById<View>(R.id.btn_convert).isShown })
        // The banner stays hidden while videos are being chosen for conversion.
        assertEquals(View.GONE, main.files().requireView().requireViewById<View>(R.id.fl_banner_container).visibility)
        list.awaitRows(2).row(1).performClick()
        idle()
        val convert = tab.requireView().requireViewById<View>(R.id.btn_convert)
        assertTrue(convert.isShown && convert.isEnabled)
        convert.performClick()
        idle()
        // The queue keeps the order of choosing: the row whose sheet started it, then the tapped
        // row.
        assertEquals(listOf("a.mp4", "b.mp4"), App.convertQueue.map { it.name })
        assertEquals(View.VISIBLE, tab.requireView().requireViewById<View>(R.id.ll_converter_progress).visibility)
        assertTrue(tab.requireView().requireViewById<TextView>(R.id.tv_title1).text.contains("a.mp4"))

        val started = shadowOf(main).nextStartedService
        assertEquals(ConverterService::class.java.name, started.component!!.className)
        // Robolectric only records the start, so the service is built and started by hand from the
        // recorded intent.
        Robolectric.buildService(ConverterService::class.java, started).create().startCommand(0, 1)
        // Waits up to 300 * 100 ms = 30 s for the service to drain the queue on its own thread.
        for (i in 0 until 300) {
            if (App.convertQueue.isEmpty()) break
            Thread.sleep(100)
        }
        assertTrue(waitFor { tab.requireView().requireViewById<View>(R.id.ll_converter_progress).visibility == View.GONE })
        assertTrue(App.convertQueue.isEmpty())
        val made = good.parentFile!!.listFiles()!!.map { it.name }.filter { it.endsWith(".mp3") }
        assertEquals(1, made.size)
        // The output is named from the source's base name plus an underscore; the broken a.mp4
        // leaves no .mp3.
        assertTrue(made[0].startsWith("b_"))
        assertTrue(File(good.parentFile, made[0]).length() > 0)
    }
}
