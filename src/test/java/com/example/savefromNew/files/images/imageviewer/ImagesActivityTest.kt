package com.example.savefromNew.files.images.imageviewer

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import media.FakeMediaStore
import media.add
import android.os.Looper
import com.example.savefromNew.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImagesActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Installed on first use within the test.
     */
    private val store by lazy { FakeMediaStore.install() }

    /**
     * Adds a file under Pictures to the external images collection and returns that file.
     */
    private fun image(name: String) = store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/$name")

    private fun start(intent: Intent): ImagesActivity {
        intent.setClass(RuntimeEnvironment.getApplication(), ImagesActivity::class.java)
        return Robolectric.buildActivity(ImagesActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun ImagesActivity.click(id: Int) {
        // ViewPager2's FragmentStateAdapter tags each page "f" + its item id. Here the id is the
        // uri's hash code as a Long.
        val page = supportFragmentManager.findFragmentByTag("f" + uris[viewPager.currentItem].hashCode().toLong())!!
        page.requireView().requireViewById<android.view.View>(id).performClick()
        idle()
    }

    @Test
    fun viewerSharesAndDeletesTheShownImageAndClosesAfterTheLast() {
        val a = image("a.jpg")
        val b = image("b.jpg")
        // Opens at index 1, so b is the image shown.
        val viewer = start(ImagesActivity.createIntent(RuntimeEnvironment.getApplication(), listOf(a.path, b.path), 1))
        assertEquals(1, viewer.viewPager.currentItem)

        viewer.click(R.id.iv_share)
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)

        // Deletes the shown image, b. a remains, and the viewer stays open.
        viewer.click(R.id.iv_delete)
        assertFalse(b.exists())
        assertEquals(listOf(a.path), viewer.uris)
        assertFalse(viewer.isFinishing)

        // Deleting the last image closes the viewer.
        viewer.click(R.id.iv_delete)
        assertFalse(a.exists())
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun viewAndSendIntentsShowTheGivenImage() {
        val a = Uri.fromFile(image("a.jpg"))
        // A view intent carries the one image in its data.
        val viewed = start(Intent(Intent.ACTION_VIEW).setDataAndType(a, "image/jpeg"))
        assertEquals(listOf(a.toString()), viewed.uris)
        assertEquals(1, viewed.viewPager.adapter!!.itemCount)

        // A send intent carries the image in EXTRA_STREAM instead.
        val send = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, a)
        val sent = start(send)
        assertEquals(listOf(a.toString()), sent.uris)

        // Turned, the viewer is made again from its saved state and keeps the shared image.
        val turned = Robolectric.buildActivity(ImagesActivity::class.java, send).setup().recreate().get()
        assertEquals(listOf(a.toString()), turned.uris)
    }

    @Test
    fun withNoImageToShowTheViewerCloses() {
        // An empty list gives the viewer nothing to page through.
        val viewer = start(ImagesActivity.createIntent(RuntimeEnvironment.getApplication(), emptyList()))
        assertTrue(viewer.isFinishing)
    }
}
