package com.example.savefromNew.common.helper

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalNotificationBroadcastReceiverTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * MainActivity opens Files for the retention action only when storage is granted, so every
     * test grants it first.
     */
    @Before
    fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** The reminder's broadcast arrives; returns the intent its notification's tap sends. */
    private fun showReminder(): Intent {
        // Calls onReceive directly, as a delivered broadcast would. The extra is the text the
        // notification shows.
        LocalNotificationBroadcastReceiver().onReceive(
            app,
            Intent(app, LocalNotificationBroadcastReceiver::class.java).putExtra("local_notif_message", "Your videos are waiting")
        )
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The reminder is posted under id 1. The saved intent is what tapping it launches.
        return shadowOf(notifications.getNotification(1).contentIntent).savedIntent
    }

    private fun MainActivity.selectedTab() = findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)!!.selectedItemId

    @Test
    fun reminderNotificationAndItsTapOpenTheFilesTab() {
        val tap = showReminder()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = notifications.getNotification(1)
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("channel_id")
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
        assertEquals("channel_id", shown.channelId)
        assertEquals("Your videos are waiting", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("Your videos are waiting", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // Auto-cancel removes the reminder once it is tapped.
        assertEquals(Notification.FLAG_AUTO_CANCEL, shown.flags and Notification.FLAG_AUTO_CANCEL)
        val pending = shadowOf(shown.contentIntent)
        assertTrue(pending.isActivityIntent)
        // The flags must be exactly these: immutable, and updating the extras of an existing
        // pending intent.
        assertEquals(PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT, pending.flags)
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("retention", tap.action)

        // Cold start: the tap intent launches MainActivity itself.
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        idle()
        assertEquals(R.id.navigation_files, main.selectedTab())
        assertNotNull(main.supportFragmentManager.findFragmentByTag("files_tag"))
    }

    @Test
    fun tapWhileTheAppRunsSwitchesToTheFilesTab() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        idle()
        assertEquals(R.id.navigation_browser, controller.get().selectedTab())

        // Warm start: the tap reaches the running activity through onNewIntent and must switch
        // away from the default browser tab.
        controller.newIntent(showReminder())
        idle()
        assertEquals(R.id.navigation_files, controller.get().selectedTab())
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("files_tag"))
    }
}
