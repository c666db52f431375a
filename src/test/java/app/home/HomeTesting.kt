package app.home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import app.browser.BrowserFragment
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Shared steps of the home-screen tests: start the app as the launcher leaves it, wait for its
// background reads (DataStore) within a bound, and look at what the home screen shows.

val app: Application get() = RuntimeEnvironment.getApplication()

/** Idles the main looper until [done] holds or [timeoutMs] passes; returns whether it held. */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
    // A wall-clock bound, so background threads get real time to finish.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Each round runs what other threads posted to Main before checking.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        if (System.currentTimeMillis() > end) return false
        // The short pause lets the IO and DataStore threads move on between idles.
        Thread.sleep(10)
    }
}

fun settle(ms: Long = 300) {
    // Never true, so this just idles Main for ms milliseconds.
    idleUntil(ms) { false }
}

val store: DataStore<Preferences> get() = GlobalContext.get().get()

/**
 * Runs [work] off the main thread while idling it: an edit the app started on Main runs its
 * transform there, so blocking Main on the store would wait on it forever.
 */
private fun <T> offMain(work: suspend () -> T): T {
    // Runs on IO so this thread stays free to idle Main.
    val result = CoroutineScope(Dispatchers.IO).async { work() }
    // Throws if the store does not answer within 10 s; await below then returns at once.
    check(idleUntil(10_000) { result.isCompleted })
    return runBlocking { result.await() }
}

fun editStore(block: (MutablePreferences) -> Unit) {
    offMain { store.edit { block(it) } }
}

fun <T> stored(key: Preferences.Key<T>): T? = offMain { store.data.first()[key] }

/** Starts MainActivity with storage allowed; [onboardingSeen] stores the home tips as seen first. */
fun startMain(intent: Intent = Intent(), onboardingSeen: Boolean = true): MainActivity {
    // Granted before the activity is built, so its first checks see storage allowed.
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    // Stored before the activity starts, so its first read of the flag sees the tips as seen.
    if (onboardingSeen) editStore { it[MainActivity.onboardingVisibleKey] = false }
    intent.setClass(app, MainActivity::class.java)
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    // A timeout here does not fail; callers' home()!! fails instead if the screen never came.
    idleUntil { main.home()?.view != null }
    return main
}

/**
 * The home screen is registered under the tag browser_tag.
 */
fun MainActivity.home(): HomeFragment? = supportFragmentManager.findFragmentByTag("browser_tag") as HomeFragment?

fun HomeFragment.child(): Fragment? = childFragmentManager.findFragmentById(R.id.child_fragment_container)

/** The address the browser opened in the home screen's child container, or null. */
fun HomeFragment.browserUrl(): String? = (child() as? BrowserFragment)?.arguments?.getString("argument_url")
