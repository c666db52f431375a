package app.settings

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.features.splash.SplashRepository
import app.home.editStore
import app.home.home
import app.home.idleUntil
import app.home.settle
import app.home.startMain
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsDialogTest {

    private fun MainActivity.sendToSupport(): Intent {
        val home = home()!!
        home.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_settings, 0)
        // The dialog is awaited until it has a view, since the menu action can add it on a later
        // looper pass.
        assertTrue(idleUntil { supportFragmentManager.fragments.any { it is SettingsDialogFragment && it.view != null } })
        val dialog = supportFragmentManager.fragments.filterIsInstance<SettingsDialogFragment>().single()
        // Lets the dialog finish its pending work before its item is clicked.
        settle()
        dialog.requireView().findViewById<View>(R.id.ll_send_to_support)!!.performClick()
        return shadowOf(this).nextStartedActivity!!
    }

    /**
     * Subject prefix: app version, Android release, then manufacturer and model joined with no
     * separator between them.
     */
    private val subjectStart =
        "Download Helper 2.2.5.1, Android ${Build.VERSION.RELEASE}, ${Build.MANUFACTURER}${Build.MODEL}"

    @Test
    fun theSettingsItemOpensTheDialogAndSendToSupportWritesTheEmail() {
        // Enabled features are appended after the device part, each preceded by ", ".
        editStore { it[SplashRepository.featuresKey] = setOf("feature_a", "feature_b") }
        val mail = startMain().sendToSupport()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("$subjectStart, feature_a, feature_b", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun withNoEnabledFeaturesTheSubjectEndsAtTheDevice() {
        val mail = startMain().sendToSupport()
        // With no features nothing is appended, not even a trailing comma.
        assertEquals(subjectStart, mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
