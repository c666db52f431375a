package app.onboarding

import android.view.View
import androidx.datastore.preferences.core.Preferences
import app.home.idleUntil
import app.home.settle
import app.home.startMain
import app.home.stored
import com.example.savefromNew.R
import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.files.allfiles.AllFilesPresenter
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.player.MediaPlayerPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private fun MainActivity.tips(): OnboardingDialogFragment? =
        supportFragmentManager.fragments.filterIsInstance<OnboardingDialogFragment>().firstOrNull()

    private fun OnboardingDialogFragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    @Test
    fun theHomeTipsShowOnFirstStartAndNotAgainOnceSeen() {
        // The tips are not marked seen, so the home tips open on this first start.
        val main = startMain(onboardingSeen = false)
        assertTrue(idleUntil { main.tips()?.view != null })
        // The tips' own writes land before the clicks, as a user's pause allows.
        assertTrue(idleUntil { stored(MainActivity.onboardingHomeKey) == false })
        val tips = main.tips()!!
        // The three buttons step through the tips in order; the last one closes them.
        tips.click(R.id.btn_onboarding_logo_next)
        tips.click(R.id.btn_link_tips)
        tips.click(R.id.btn_files_navigation_tips)
        assertTrue(idleUntil { main.tips() == null })
        // Both flags stay false after closing, and the next start reads them.
        assertEquals(false, stored(MainActivity.onboardingVisibleKey))
        assertEquals(false, stored(MainActivity.onboardingHomeKey))

        // onboardingSeen = false skips writing the flag, so this start relies on what the first
        // one stored.
        val again = startMain(onboardingSeen = false)
        settle()
        assertNull(again.tips())
    }

    @Test
    fun eachScreensTipsStoreTheirSeenFlagAndCloseOnTheirButton() {
        // Each screen's index, the key its tips store and the button that closes them.
        val screens = listOf<Triple<Int, Preferences.Key<Boolean>, Int>>(
            Triple(1, BrowserPresenter.onboardingKey, R.id.btn_download_tips),
            Triple(2, AllFilesPresenter.ONBOARDING_KEY, R.id.btn_files_menu_tips),
            Triple(3, MediaPlayerPresenter.ONBOARDING_KEY, R.id.iv_onboarding_player_touch),
        )
        val main = startMain()
        for ((screen, key, button) in screens) {
            // A tag for each screen, so each dialog is found apart from the others.
            OnboardingDialogFragment.newInstance(screen).show(main.supportFragmentManager, "tips_$screen")
            // Waits for the tips' own write before the click, as in the test above.
            assertTrue(idleUntil { stored(key) == false })
            val tips = main.supportFragmentManager.findFragmentByTag("tips_$screen") as OnboardingDialogFragment
            tips.click(button)
            assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag("tips_$screen") == null })
        }
    }
}
