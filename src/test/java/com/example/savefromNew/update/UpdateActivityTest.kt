package com.example.savefromNew.update

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.home.idleUntil
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.splash.SplashActivity
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UpdateActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A repeating byte pattern rather than zeros, so a truncated or shifted copy fails the byte
     * comparison at the end.
     */
    private val apk = ByteArray(50_000) { (it % 251).toByte() }

    /** Requests the server answers with an error before it serves the APK. */
    @Volatile private var failuresLeft = 0

    /**
     * Port 0 lets the system pick a free loopback port; the test reads it back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/app.apk") { exchange ->
            if (failuresLeft > 0) {
                failuresLeft--
                exchange.sendResponseHeaders(500, -1)
                exchange.close()
                return@createContext
            }
            // The exact length is sent so the download can report progress; the test expects it to
            // reach 100%.
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        start()
    }

    /**
     * Runs only what is queued on the main looper; work on other threads needs idleUntil.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun remoteConfig(json: String) {
        // The temp file is removed when the JVM exits.
        val file = File.createTempFile("remote-config", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.path)
    }

    /**
     * "&ea" is the event action field of an Analytics hit, so this lists the actions of all
     * recorded hits.
     */
    private fun gaActions() = GoogleAnalytics.getInstance(app).trackers.flatMap { it.hits }.map { it["&ea"] }

    @After
    fun tearDown() {
        server.stop(0)
        // Resets the config to "{}" and activates it before clearing the property, so one test's
        // update_data does not carry into the next.
        remoteConfig("{}")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
    }

    @Test
    fun publishedUpdateDownloadsTheApkAfterThePermissionAndOpensTheInstaller() {
        val url = "http://127.0.0.1:${server.address.port}/app.apk"
        remoteConfig("""{"update_data": {"versionCode": 2, "url": "$url"}}""")
        // Earlier hits are dropped so gaActions reflects only this run.
        GoogleAnalytics.getInstance(app).trackers.forEach { it.hits.clear() }

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        idleUntil { splash.isFinishing }
        // Each activity is built from the intent the previous one started, so splash, main and
        // update follow the app's own path.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idleUntil { main.isFinishing }
        val updateIntent = shadowOf(main).nextStartedActivity
        assertEquals(UpdateActivity::class.java.name, updateIntent.component!!.className)
        assertEquals(url, updateIntent.getStringExtra("extra_url"))

        val update = Robolectric.buildActivity(UpdateActivity::class.java, updateIntent).setup().get()
        idle()
        val button = update.findViewById<View>(R.id.btn_update)!!
        val progress = update.findViewById<View>(R.id.ll_progress)!!

        // No storage permission: "Update" asks for it; a refusal leaves the screen as it is.
        button.performClick()
        idle()
        val request = shadowOf(update).lastRequestedPermission
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions.single())
        // The request code is passed back so the activity matches this answer to its own request.
        update.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(View.GONE, progress.visibility)
        assertTrue(gaActions().containsAll(listOf("outdated_show", "outdated_update", "access_media_deny")))

        // Allowed, but the server fails every try: the info and its button come back, with a message.
        failuresLeft = 3
        button.performClick()
        idle()
        val again = shadowOf(update).lastRequestedPermission
        // The grant is also recorded in the app, so any later permission check agrees with the
        // GRANTED result.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        update.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val info = update.findViewById<View>(R.id.ll_info)!!
        // The failed download ends off the main thread, so a single idle() is not enough.
        idleUntil { info.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, info.visibility)
        assertEquals(View.GONE, progress.visibility)
        assertEquals(update.getString(R.string.update_download_error), ShadowToast.getTextOfLatestToast())
        assertTrue("access_media_allow" in gaActions())

        // Update again: the progress shows and the APK comes through Fetch, then the installer opens.
        button.performClick()
        idle()
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.GONE, info.visibility)

        // The permission requests went out as started intents too; the installer comes last, once.
        idleUntil { shadowOf(update).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val opened = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/vnd.android.package-archive", opened.type)
        // A content URI from the app's provider, readable through FLAG_GRANT_READ_URI_PERMISSION,
        // rather than a file path.
        assertEquals("content", opened.data!!.scheme)
        assertEquals("com.example.savefromNew.provider", opened.data!!.authority)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION, opened.flags)
        assertTrue(opened.getBooleanExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, false))
        assertEquals(100, update.findViewById<ProgressBar>(R.id.pb_downloading)!!.progress)
        assertEquals("Downloading the update: 100%", update.findViewById<TextView>(R.id.tv_progress)!!.text.toString())
        // The saved file must match the served bytes exactly.
        assertArrayEquals(apk, File(UpdatePresenter.DOWNLOAD_DIR, "downloadHelper.apk").readBytes())
        // The installer intent has been taken, so another ACTION_VIEW here would mean it was
        // started twice.
        assertNotEquals(Intent.ACTION_VIEW, shadowOf(update).nextStartedActivity?.action)
    }
}
