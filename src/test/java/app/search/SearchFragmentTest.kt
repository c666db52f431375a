package app.search

import android.os.Environment
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.pdf.PdfViewerActivity
import com.google.android.material.tabs.TabLayout
import media.awaitRows
import media.files
import media.idle
import media.openFilesTab
import media.row
import media.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Tab 1 holds the search field. The search fragment is looked up by the tag it is added under.
 */
fun MainActivity.openSearch(): SearchFragment {
    openFilesTab(1)
    files().requireView().requireViewById<View>(R.id.cl_search).performClick()
    idle()
    return files().childFragmentManager.findFragmentByTag("search_tag") as SearchFragment
}

fun SearchFragment.type(text: String) {
    requireView().requireViewById<EditText>(R.id.et_search).setText(text)
    idle()
}

/**
 * Advances the main looper's clock by one second to pass the input delay, then waits for the given
 * row count.
 */
fun SearchFragment.afterDebounce(rows: Int): RecyclerView {
    shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    return requireView().requireViewById<RecyclerView>(R.id.rv_search).awaitRows(rows)
}


@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    private fun put(path: String) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeText("x")
    }

    @Test
    fun searchFindsMediaAndPdfByNameOpensThemAndShowsOneInAllFiles() {
        // Three names contain "clip", but only the video and the PDF match. The .txt and the .jpg
        // are never listed.
        put("Movies/clip_b.mp4")
        put("Docs/clip_a.pdf")
        put("Docs/clip.txt")
        put("Pictures/other.jpg")
        val main = startMain()
        val search = main.openSearch()
        search.type("clip")
        val list = search.afterDebounce(2)
        assertEquals(View.GONE, search.requireView().requireViewById<View>(R.id.ll_searching).visibility)
        assertEquals(2, list.adapter!!.itemCount)

        // Row 0 is the PDF, so opening it starts the PDF viewer rather than a player.
        list.row(0).performClick()
        idle()
        assertEquals(PdfViewerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The video row's menu. "Show in files" removes the search and selects tab 0.
        list.row(1).requireViewById<View>(R.id.iv_menu).performClick()
        idle()
        val menu = search.childFragmentManager.fragments.last()
        menu.requireView().requireViewById<View>(R.id.ll_show_in_files).performClick()
        idle()
        assertNull(main.files().childFragmentManager.findFragmentByTag("search_tag"))
        assertEquals(0, main.files().requireView().requireViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
    }

    @Test
    fun searchWaitsASecondAndNeedsThreeCharacters() {
        put("Music/abc.mp3")
        val search = startMain().openSearch()
        // Two characters show the notice instead of running a search.
        search.type("ab")
        search.afterDebounce(0)
        assertEquals(View.VISIBLE, search.requireView().requireViewById<View>(R.id.tv_notice).visibility)

        search.requireView().requireViewById<EditText>(R.id.et_search).setText("abc")
        val list = search.requireView().requireViewById<RecyclerView>(R.id.rv_search)
        // Partway through the wait, the searching indicator shows while the list is still empty.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(900, TimeUnit.MILLISECONDS)
        Thread.sleep(200)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, search.requireView().requireViewById<View>(R.id.ll_searching).visibility)
        assertEquals(0, list.adapter!!.itemCount)
        // Finishing the wait brings in the single match and hides the notice.
        assertEquals(1, search.afterDebounce(1).adapter!!.itemCount)
        assertEquals(View.GONE, search.requireView().requireViewById<View>(R.id.tv_notice).visibility)

        // Cut below three characters while its scan runs, a query's matches no longer come in.
        search.presenter.search("abc")
        search.presenter.search("ab")
        // Gives the background scan about 300 ms of real time, running the looper between sleeps,
        // so any late matches would have arrived.
        repeat(6) { Thread.sleep(50); idle() }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, search.requireView().requireViewById<View>(R.id.tv_notice).visibility)
    }
}
