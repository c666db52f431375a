package app.analytics

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.google.android.gms.analytics.GoogleAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startMain(): MainActivity {
        // Storage permissions are granted before launch, so the activity starts as if the user had
        // allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idle()
        return main
    }

    @Test
    fun tabClickGoesToGoogleAnalyticsInitializedTrackers() {
        val main = startMain()
        // Depends on the main tracker and then the session tracker being the last two created.
        val trackers = GoogleAnalytics.getInstance(app).trackers.takeLast(2)
        // Hits from startup are cleared, so the checks see only what follows.
        trackers.forEach { it.hits.clear() }
        val (mainTracker, sessionTracker) = trackers
        assertEquals(R.xml.tracker_main, mainTracker.configResId)
        // The main tracker samples at 10 percent.
        assertEquals(10.0, mainTracker.sampleRate, 0.0)
        assertEquals(R.xml.tracker_session_start, sessionTracker.configResId)

        main.findViewById<View>(R.id.navigation_downloads)!!.performClick()
        idle()
        assertEquals(mapOf("&t" to "event", "&ec" to "app", "&ea" to "downloads_click", "&el" to "{}"), mainTracker.hits.last())

        // Parameters go into the label; a session start goes to its own tracker.
        val analytics = GlobalContext.get().get<AnalyticsManager>()
        analytics.logEvent("files_tab_click", Bundle().apply { putString("tab_name", "video") })
        analytics.logEvent("app_session_start")
        // "files_tab_click" becomes category "files" and action "tab_click"; "downloads_click"
        // stays whole under category "app".
        assertEquals(mapOf("&t" to "event", "&ec" to "files", "&ea" to "tab_click", "&el" to "{tab_name=video}"), mainTracker.hits.last())
        assertEquals(listOf(mapOf("&t" to "event", "&ec" to "app", "&ea" to "session_start", "&el" to "{}")), sessionTracker.hits)
    }
}
