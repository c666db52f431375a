package media

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// Starts the app as a user does and walks to a media tab of Files.

fun idle() {
    // Each round sleeps 30 ms so background threads can post, then runs the main looper and
    // advances its clock 50 ms for delayed tasks.
    repeat(3) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
    }
}

fun startMain(): MainActivity {
    // Granted before launch so MainActivity does not ask for them.
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    idle()
    return activity
}

fun MainActivity.files(): Fragment = supportFragmentManager.findFragmentByTag("files_tag")!!

/** Files in the bottom navigation, then the tab at [position]; returns that tab's fragment. */
fun MainActivity.openFilesTab(position: Int): Fragment {
    requireViewById<BottomNavigationView>(R.id.bottom_navigation_bar).selectedItemId = R.id.navigation_files
    idle()
    files().requireView().requireViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()
    idle()
    // "f" plus the item id is the tag ViewPager2's FragmentStateAdapter gives its pages.
    return files().childFragmentManager.findFragmentByTag("f$position")!!
}

/** Waits (bounded) until the list shows [count] rows. */
fun RecyclerView.awaitRows(count: Int): RecyclerView {
    // At most 100 rounds; on timeout it goes on, and the caller's assertion fails.
    for (i in 0 until 100) {
        if (adapter?.itemCount == count) break
        idle()
    }
    // Fixed 480×800 layout so rows get view holders; without a layout, row() finds none.
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 800)
    return this
}

/**
 * Throws if the position has not been laid out.
 */
fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
