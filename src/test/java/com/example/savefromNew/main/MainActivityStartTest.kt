package com.example.savefromNew.main

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.example.savefromNew.R
import com.example.savefromNew.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The Files tab needs both storage permissions.
     */
    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * setClass targets MainActivity and keeps the given action and extras.
     */
    private fun startMain(intent: Intent = Intent()): MainActivity {
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun MainActivity.bottomNavigation(): BottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)!!

    @Test
    fun launcherOpensMainWithTheBrowserTab() {
        grantStorage()
        // Uses the manifest's launcher intent, as a home-screen tap would.
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // The feature fetch finishes off the main thread; give it a bounded time.
        var next: Intent? = null
        // Up to 100 rounds of 50 ms, about five seconds, before next!! fails.
        for (i in 0 until 100) {
            idle()
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        next!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Starts Main with the intent the splash sent, as the system would.
        val main = startMain(next)
        assertEquals(R.id.navigation_browser, main.bottomNavigation().selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentByTag("browser_tag")!!.isVisible)
    }

    @Test
    fun sharedTextOpensTheBrowserWithTheLink() {
        val main = startMain(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "https://example.com/v"))
        val browser = main.supportFragmentManager.findFragmentByTag("browser_tag")
        assertEquals("https://example.com/v", browser!!.requireArguments().getString("argument_shared_link"))
    }

    @Test
    fun retentionOpensFilesOnlyWithThePermission() {
        // Without storage permission, the retention action opens neither tab.
        val denied = startMain(Intent("retention"))
        assertNull(denied.supportFragmentManager.findFragmentByTag("files_tag"))
        assertNull(denied.supportFragmentManager.findFragmentByTag("browser_tag"))
        // An interrupted request comes back with no answer and changes nothing.
        denied.onRequestPermissionsResult(1, emptyArray(), IntArray(0))
        idle()
        assertNull(denied.supportFragmentManager.findFragmentByTag("files_tag"))
        assertTrue(!denied.isFinishing)

        grantStorage()
        // A new activity, now holding the permission, goes straight to Files.
        val granted = startMain(Intent("retention"))
        assertEquals(R.id.navigation_files, granted.bottomNavigation().selectedItemId)
        assertNotNull(granted.supportFragmentManager.findFragmentByTag("files_tag"))
    }

    @Test
    fun mediaPlayerExtraOpensThePlayer() {
        grantStorage()
        // These extras open the player for the given path.
        val main = startMain(Intent().putExtra("extra_media_player_open", true).putExtra("extra_media_file_path", "/sdcard/a.mp3"))
        assertNotNull(main.supportFragmentManager.findFragmentByTag("MediaPlayerFragment"))
    }
}
