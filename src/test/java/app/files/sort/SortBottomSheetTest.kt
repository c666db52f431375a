package app.files.sort

import android.view.View
import android.widget.RadioButton
import app.files.FilesTestKit
import app.files.FilesTestKit.titles
import app.files.FilesTestKit.waitFor
import app.files.allFilesShowing
import app.files.allFilesToolbar
import app.files.shown
import com.example.savefromNew.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import app.preferences.PreferencesManager
import app.files.SortType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SortBottomSheetTest {

    @Test
    fun aChosenOrderIsSavedAndReordersTheList() {
        File(FilesTestKit.root, "a_big.dat").writeBytes(ByteArray(100))
        File(FilesTestKit.root, "b_small.dat").writeBytes(ByteArray(1))
        File(FilesTestKit.root, "c_dir").mkdirs()
        val (tab, list) = allFilesShowing("b_small.dat")
        // True only when a is listed and comes above b. A missing a gives -1, which lies outside
        // the range.
        fun before(a: String, b: String) = list.titles().let { it.indexOf(a) in 0 until it.indexOf(b) }
        // The default order is name ascending.
        assertTrue(before("a_big.dat", "b_small.dat"))

        allFilesToolbar(tab).menu.performIdentifierAction(R.id.action_sort, 0)
        // The sheet is shown in the parent Files screen's manager, not in the tab's.
        val sheet = tab.requireParentFragment().childFragmentManager.shown(SortBottomSheet::class.java)
        assertTrue(sheet.requireView().findViewById<RadioButton>(R.id.rb_sort_name_asc)!!.isChecked)
        sheet.requireView().findViewById<View>(R.id.ll_sort_size_asc)!!.performClick()

        assertTrue(waitFor { before("b_small.dat", "a_big.dat") })
        // The folder stays above the files even when sorting by size.
        assertTrue(before("c_dir", "b_small.dat"))
        // The chosen order is saved to preferences, not only applied to the list.
        assertEquals(SortType.SIZE_ASC, GlobalContext.get().get<PreferencesManager>().getSortType())
    }
}
