/*
 * Shows the onboarding dialog, built with argument 0 and no tag, only when the flag is true; false
 * does nothing.
 */
package app.downloads.progress

import app.onboarding.OnboardingDialogFragment
import com.example.savefromNew.main.MainActivity

fun MainActivity.onboardingDialogCoroutine(onboarding: Boolean) {
    if (onboarding) {
        val dialog = OnboardingDialogFragment.newInstance(0)
        dialog.show(this@onboardingDialogCoroutine.supportFragmentManager, null)
    }
}
