/*
 * Switches the activity between its three bottom-bar tabs (browser, downloads and files), shows a
 * media player in its own container, and changes fullscreen mode and screen orientation for the
 * activity that hosts a fragment. Tab switches go through handleNavigation, which checks the bar
 * item, clears the browser tutorial where needed and calls showTab. showTab hides every tab
 * fragment and then adds, recreates or re-shows the wanted one in a single transaction.
 * observeDownloads builds two pipelines on the same download query, both tied to the given
 * lifecycle, one of them able to set the flag under filesBadgeVisibleKey. Methods reached through
 * a fragment catch the IllegalStateException that requireActivity throws when the fragment has no
 * activity.
 */
package app.downloads.progress

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.analytics.AnalyticsManager
import app.downloads.ui.DownloadsFragment
import app.files.FilesFragment
import app.home.HomeFragment
import app.mediaplayer.MediaPlayerFragment
import com.example.savefromNew.R
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import org.koin.android.ext.android.get

object NavigationHelper {

    /**
     * Flag for the Files tab badge; opening the Files tab with storage permission granted writes
     * false here.
     */
    val filesBadgeVisibleKey = booleanPreferencesKey("files_badge_visible")

    fun playFile(fragment: Fragment, fileId: Int = 0, filePath: String = "", uri: String = "", isFile: Boolean = true) {
        try {
            val playerFragment = MediaPlayerFragment.newInstance(fileId, filePath, uri, isFile)
            showMediaPlayer(fragment.requireActivity() as MainActivity, playerFragment)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun openMedia(activity: FragmentActivity, uri: String = "", path: String = "") {
        val act = activity as MainActivity
        // With neither a uri nor a path, the player already registered under the tag that
        // showMediaPlayer uses is brought back instead of a new one.
        val playerFragment = if(uri.isEmpty() && path.isEmpty()) {
            act.supportFragmentManager.findFragmentByTag("MediaPlayerFragment")
        } else {
            MediaPlayerFragment.newInstance(0, path, uri, true)
        }

        if (playerFragment != null) {
            showMediaPlayer(act, playerFragment)
        } else {
            // No player exists to show, so all of the app's notifications are cleared and the
            // browser tab opens instead.
            NotificationManagerCompat.from(act.applicationContext).cancelAll()
            handleNavigation(act, R.id.navigation_browser, null, null)
        }
    }

    fun navigateTo(activity: FragmentActivity, navId: Int, args: Bundle? = null, bottomNav: BottomNavigationView? = null) {
        handleNavigation(activity, navId, null, null)
    }

    /**
     * Opens a tab with its arguments from a screen that holds only the activity's root view; the
     * bottom bar found under that root is checked for the tab.
     */
    fun navigateLinkedRoot(activity: FragmentActivity, navId: Int, args: Bundle?, root: View) {
        handleNavigation(activity, navId, args, root.findViewById(R.id.bottom_navigation_bar))
    }

    /**
     * Watches the download queue: [onActiveCount] gets the number of unfinished downloads on each
     * change, and the Files badge is switched on when a download succeeds while this runs. Both
     * stop with the lifecycle.
     */
    fun observeDownloads(
        database: Database,
        dataStore: DataStore<Preferences>,
        lifecycle: Lifecycle,
        onActiveCount: (Int) -> Unit
    ) {
        // The same query flow feeds both pipelines below, so each change in the table reaches
        // both.
        val downloads = database.dao().observeDownloads()
        val countCallback = CountCallbackLambda(onActiveCount)
        ActiveCountFlow(downloads)
            .onEach { active -> countCallback(active) }
            .launchIn(lifecycle.coroutineScope)

        // Pairs each success count with the one before it; -1 marks "no count seen yet".
        val pairWithCount = PairWithCountLambda()
        val progressFlow = ProgressFlowLambda(dataStore)
        // scan emits its seed first, so progressFlow receives (-1, -1) before any real count;
        // flatMapConcat runs each inner flow to completion before starting on the next pair.
        SuccessCountFlow(downloads)
            .scan(-1 to -1) { pair, count -> pairWithCount(pair, count) }
            .flatMapConcat { pair -> progressFlow(pair) }
            .launchIn(lifecycle.coroutineScope)
    }

    /**
     * The bar item is checked for any navId, but only the three tab ids switch fragments and log
     * an event; any other id changes nothing else.
     */
    fun handleNavigation(activity: FragmentActivity, navId: Int, args: Bundle?, bottomNav: BottomNavigationView?) {
        val analytics = activity.get<AnalyticsManager>()
        // A null bar, or a bar without this item, skips the check mark without an error.
        bottomNav?.menu?.findItem(navId)?.isChecked = true
        when (navId) {
            R.id.navigation_browser -> {
                activity.supportFragmentManager.showTab("browser_tag", args)
                analytics.logEvent("app_browser_click")
            }
            R.id.navigation_downloads -> {
                // Закрываем туториал во вкладке браузера
                clearTutorial(activity.supportFragmentManager)
                activity.supportFragmentManager.showTab("downloads_tag", args)
                analytics.logEvent("app_downloads_click")
            }
            R.id.navigation_files -> {
                // Закрываем туториал во вкладке браузера
                clearTutorial(activity.supportFragmentManager)

                // Only the write permission is checked, but both are requested; while it is
                // missing, this call requests them with request code 1 and neither shows the tab
                // nor logs an event.
                val permissions = arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                if (ContextCompat.checkSelfPermission(
                        activity,
                        WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(activity, permissions, 1)
                } else {

                    // Закрываем туториал во вкладке браузера
                    clearTutorial(activity.supportFragmentManager)

                    // The DataStore write suspends, so it is wrapped in a flow launched in the
                    // activity's lifecycle scope; it runs after showTab has been called and is
                    // cancelled if the activity is destroyed first.
                    flow {
                        emit(activity.get<DataStore<Preferences>>().edit { prefs ->
                            prefs[filesBadgeVisibleKey] = false
                        })
                    }.launchIn(activity.lifecycle.coroutineScope)
                    activity.supportFragmentManager.showTab("files_tag", args)
                    analytics.logEvent("app_storage_click")
                }
            }
        }
    }

    /**
     * Does nothing unless the browser tab exists and its child manager holds a fragment tagged
     * TUTORIAL_TAG; in that case it pops the top entry of that child back stack at once.
     */
    private fun clearTutorial(fragmentManager: FragmentManager){
        // Закрываем туториал, если он открыт во вкладке браузера
        val browserTab = fragmentManager.findFragmentByTag("browser_tag") ?: return
        browserTab.childFragmentManager.findFragmentByTag("TUTORIAL_TAG") ?: return

        browserTab.childFragmentManager.popBackStackImmediate()
    }

    /**
     * Maps the three tab tags to new fragments carrying the bundle; any other tag throws
     * IllegalStateException through error().
     */
    fun createFragment(tag: String, bundle: Bundle?): Fragment {
        return when (tag) {
            "files_tag" -> FilesFragment().apply { arguments = bundle }
            "downloads_tag" -> DownloadsFragment().apply { arguments = bundle }
            "browser_tag" -> HomeFragment().apply { arguments = bundle }
            else -> {
                error("Fragment not found")
            }
        }
    }

    /**
     * All changes go in one transaction: every tab fragment is hidden first, then the target is
     * handled in one of three ways. If no fragment has the tag, a new one is added. If one exists
     * and a bundle is given, the old instance is removed and a fresh one is added with the new
     * arguments. Otherwise the existing one is shown again. For example, showTab("files_tag",
     * null) with the Files tab already added pops its search page if there is one and then shows
     * it.
     */
    fun FragmentManager.showTab(tag: String, bundle: Bundle?){
        beginTransaction().apply {
            setReorderingAllowed(true)
            fragments.filter {
                listOf("files_tag", "browser_tag", "downloads_tag").contains(it.tag)
            }.forEach {
                hide(it)
            }

            if (findFragmentByTag(tag) == null) {
                val fragment = createFragment(tag, bundle)
                add(R.id.fc_fragment_container, fragment, tag)
            } else {
                // Arguments cannot be swapped on a live fragment here, so the fragment is
                // recreated; removal and add share the transaction, so the tag is never bound to
                // two fragments.
                if (bundle != null){
                    findFragmentByTag(tag)?.let {
                        remove(it)
                    }
                    val fragment = createFragment(tag, bundle)
                    add(R.id.fc_fragment_container, fragment, tag)
                } else {
                    val currentFragment = findFragmentByTag(tag)
                    // Очищаем BackStack у Files фрагмента, за исключением корневой страницы
                    if (tag == "files_tag") {
                        // A search page on top of the Files tab is popped at once, so the tab
                        // reopens at the page beneath it.
                        if (currentFragment?.childFragmentManager?.findFragmentByTag("search_tag") != null) {
                            currentFragment.childFragmentManager.popBackStackImmediate()
                        }
                    }

                    // The else branch is taken only when findFragmentByTag(tag) was non-null, and
                    // nothing has been committed since, so the assertion holds.
                    show(currentFragment!!)
                }

            }
        }.apply { commit() }
    }

    /**
     * Makes the player container visible, then puts the fragment in it under the
     * "MediaPlayerFragment" tag; the back stack entry lets Back undo the replace.
     */
    private fun showMediaPlayer(activity: MainActivity, fragment: Fragment) {
        activity.binding.fcMediaPlayerContainer.apply { visibility = View.VISIBLE }
        activity.supportFragmentManager.commit {
            replace(R.id.fc_media_player_container, fragment, "MediaPlayerFragment")
            setReorderingAllowed(true)
            addToBackStack("MediaPlayerFragment")
        }
    }

    /**
     * true shows the system bars and the bottom navigation bar, false hides both.
     */
    fun setFullscreen(fragment: Fragment, isFullscreen: Boolean){
        try {
            val activity = fragment.requireActivity() as MainActivity
            // API 30 and above use the insets controller; Window.setDecorFitsSystemWindows exists
            // only from that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                val window = activity.window
                val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                if (isFullscreen){
                    window.setDecorFitsSystemWindows(true)
                    insetsController.show(WindowInsetsCompat.Type.systemBars())
                } else {
                    insetsController.hide(WindowInsetsCompat.Type.systemBars())
                    // With the bars hidden, a swipe from the screen edge brings them back for a
                    // moment without leaving this mode.
                    insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
                }
            } else {
                // Below API 30 the deprecated systemUiVisibility flags do the same job;
                // SYSTEM_UI_FLAG_VISIBLE clears all of them.
                @Suppress("DEPRECATION")
                val flags: Int = if (isFullscreen) {
                    View.SYSTEM_UI_FLAG_VISIBLE
                } else {
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                }
                activity.window.decorView.systemUiVisibility = flags
            }
            activity.binding.bottomNavigationBar.visibility = if (isFullscreen) View.VISIBLE else View.GONE
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * The condition reduces to !reversLandscape, so isPortrait has no effect: (true, false) and
     * (false, false) give PORTRAIT, and (false, true) or (true, true) give SENSOR.
     */
    fun setScreenOrientation(fragment: Fragment, isPortrait: Boolean, reversLandscape: Boolean){
        try {
            val activity = fragment.requireActivity() as MainActivity
            activity.requestedOrientation = when {
                isPortrait && !reversLandscape || !isPortrait && !reversLandscape -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
