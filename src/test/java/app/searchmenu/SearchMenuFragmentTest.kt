package app.searchmenu

import android.content.DialogInterface
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import app.files.button
import app.files.share.ShareDialog
import app.search.afterDebounce
import app.search.openSearch
import app.search.type
import com.example.savefromNew.R
import media.FakeMediaStore
import media.idle
import media.row
import media.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SearchMenuFragmentTest {

    @Test
    fun resultMenuSharesAndDeletesAndTheResultsRefresh() {
        val files = listOf("Music/song_a.mp3", "Music/song_b.mp3").map {
            File(Environment.getExternalStorageDirectory(), it).apply { parentFile!!.mkdirs(); writeText("x") }
        }
        FakeMediaStore.install()
        val search = startMain().openSearch()
        search.type("song")
        var list = search.afterDebounce(2)

        list.row(0).requireViewById<View>(R.id.iv_menu).performClick()
        idle()
        (search.childFragmentManager.fragments.last() as SearchMenuFragment).requireView()
            .requireViewById<View>(R.id.ll_share).performClick()
        idle()
        assertTrue(search.childFragmentManager.fragments.any { it is ShareDialog })

        list.row(0).requireViewById<View>(R.id.iv_menu).performClick()
        idle()
        (search.childFragmentManager.fragments.last { it is SearchMenuFragment } as SearchMenuFragment).requireView()
            .requireViewById<View>(R.id.ll_delete).performClick()
        idle()
        // The confirmation is the newest child after the delete click.
        val confirm = search.childFragmentManager.fragments.last() as DialogFragment
        confirm.button(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion finishes asynchronously. Polls up to 50 looper passes until the first file is
        // gone.
        for (i in 0 until 50) {
            if (!files[0].exists()) break
            idle()
        }
        assertFalse(files[0].exists())
        // The results reload to the one song left.
        list = search.afterDebounce(1)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
