package app.files

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Starts the app with storage granted and opens the Files tab as the user does. */
object FilesTestKit {

    /**
     * mkdirs on each access means tests can write files at the root before anything in the app
     * creates it.
     */
    val root: File get() = Environment.getExternalStorageDirectory().also { it.mkdirs() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets IO work and the main looper run until [done] holds (bounded, about 5 s). */
    fun waitFor(done: () -> Boolean): Boolean {
        // Each round runs 50 ms of looper time and then sleeps 30 ms of real time for background
        // threads. 150 rounds give 7.5 s of looper clock and 4.5 s of real sleep.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(30)
        }
        // One last full idle and check. false is returned rather than thrown, so the caller
        // decides whether to assert.
        idle()
        return done()
    }

    /** Lets work already started finish, as the pause between two taps of a user does. */
    fun settle() = repeat(6) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    fun startMain(intent: Intent = Intent()): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // setClass keeps any action and extras of the given intent while aiming it at
        // MainActivity.
        intent.setClass(app, MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    fun openFiles(main: MainActivity = startMain()): FilesFragment {
        // Setting selectedItemId runs the item's selection listener, as a tap does.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)!!.selectedItemId = R.id.navigation_files
        waitFor { main.supportFragmentManager.findFragmentByTag("files_tag")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("files_tag") as FilesFragment
    }

    fun <T : Fragment> FilesFragment.tab(type: Class<T>): T {
        // Waits until a fragment of this type has a view. With several of the same type, the first
        // one is returned.
        waitFor { childFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return type.cast(childFragmentManager.fragments.first { type.isInstance(it) })!!
    }

    fun RecyclerView.titles(): List<String> {
        // A 5000 px tall frame lays out every row of a short list. Only laid-out children are
        // read, so rows below 5000 px are missing.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_title)!!.text.toString() }
    }

    /**
     * titles() is called for its measure and layout, so the children exist before they are
     * searched.
     */
    fun RecyclerView.row(title: String): View = titles().let { (0 until childCount).map { getChildAt(it) } }
        .first { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() == title }
}

/** The dialog of [type] that is showing in this manager, once it is there. */
fun <T : androidx.fragment.app.DialogFragment> androidx.fragment.app.FragmentManager.shown(type: Class<T>): T {
    FilesTestKit.waitFor { fragments.any { type.isInstance(it) && (it as androidx.fragment.app.DialogFragment).dialog?.isShowing == true } }
    return type.cast(fragments.first { type.isInstance(it) })!!
}

/**
 * The cast holds only for dialogs built as AlertDialog.
 */
fun androidx.fragment.app.DialogFragment.button(which: Int): android.widget.Button =
    (dialog as androidx.appcompat.app.AlertDialog).getButton(which)

/** Opens Files, waits for All files to list [title] and gives the tab and its list. */
fun allFilesShowing(title: String, main: MainActivity = FilesTestKit.startMain()): Pair<allfiles.ui.AllFilesFragment, RecyclerView> {
    val files = FilesTestKit.openFiles(main)
    val tab = with(FilesTestKit) { files.tab(allfiles.ui.AllFilesFragment::class.java) }
    val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_all_files)!!
    with(FilesTestKit) { waitFor { title in list.titles() } }
    return tab to list
}

fun allFilesToolbar(tab: Fragment): androidx.appcompat.widget.Toolbar =
    tab.requireParentFragment().requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
