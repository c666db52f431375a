package app.features.splash

import android.Manifest
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.home.idleUntil
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.main.RemoteConfigHelper
import com.example.savefromNew.splash.SplashActivity
import com.example.savefromNew.update.UpdateActivity
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SplashRepositoryTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Remote config values come from a JSON file named by this system property. The file is
     * removed when the JVM exits.
     */
    private fun remoteConfig(json: String) {
        val file = File.createTempFile("remote-config", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.path)
    }

    private fun preferences(): Preferences =
        runBlocking { GlobalContext.get().get<DataStore<Preferences>>().data.first() }

    @After
    fun tearDown() {
        // Activating an empty config keeps this test's values out of later tests. The property is
        // cleared only after that fetch has read the file.
        remoteConfig("{}")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
    }

    @Test
    fun startSavesTheSwitchedOnFeaturesAndTheSignatureKeyAndLogsTheFeatures() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // "feature_player" is the string "true" and still counts as on. "feature_off" is false and
        // is left out of the saved set.
        remoteConfig(
            """{"feature_downloads": true, "feature_player": "true", "feature_off": false,
               "signature_key": "key-1", "update_data": {"versionCode": 1, "url": "http://127.0.0.1:1/old.apk"}}"""
        )
        // Earlier hits are cleared so that single() below finds only the event sent by this start.
        GoogleAnalytics.getInstance(app).trackers.forEach { it.hits.clear() }

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        idleUntil { splash.isFinishing }
        // MainActivity is built from the intent the splash started, as the system would launch it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The signature key is saved after MainActivity starts, so the test waits for it before
        // reading preferences.
        idleUntil { preferences()[RemoteConfigHelper.SIGNATURE_KEY] == "key-1" }
        idle()

        assertEquals(setOf("feature_downloads", "feature_player"), preferences()[SplashRepository.featuresKey])
        assertEquals("key-1", preferences()[RemoteConfigHelper.SIGNATURE_KEY])
        val hit = GoogleAnalytics.getInstance(app).trackers.flatMap { it.hits }.single { it["&ea"] == "features" }
        assertEquals("app", hit["&ec"])
        // The label reads "{features=downloads, player}", with the "feature_" prefix removed.
        // Names are compared as a set, so their order does not matter.
        assertEquals(setOf("downloads", "player"), hit["&el"]!!.removePrefix("{features=").removeSuffix("}").split(", ").toSet())
        // The published version is the installed one: no update.
        assertFalse(main.isFinishing)
        assertNotEquals(UpdateActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun aFeatureSaveThatFailsStillOpensMainAndEndsNothing() {
        // Reads give empty preferences, and every write throws IOException.
        val failing = object : DataStore<Preferences> {
            override val data = flowOf(emptyPreferences())
            override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
                throw IOException("disk full")
        }
        // override = true replaces the app's SplashRepository definition with one that uses the
        // failing store.
        loadKoinModules(module(override = true) { factory { SplashRepository(get(), failing, get()) } })
        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        // Anything thrown on this thread is collected here. The failed save must not reach it.
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
            idleUntil { splash.isFinishing }
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            // The previous handler is restored even when an assertion fails.
            thread.uncaughtExceptionHandler = before
        }
    }
}
