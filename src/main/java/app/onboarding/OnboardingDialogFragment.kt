/*
 * Shows the onboarding overlay as a dialog whose screens are groups of views in one layout. Taps
 * are only forwarded to the Moxy presenter. The presenter then calls the show methods back, and
 * each one toggles visibility from a single boolean. Several show methods share the
 * clOnboardingTips container, so the order of calls decides what stays visible. newInstance puts
 * the screen id in the fragment arguments.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.iterator
import app.util.wrapArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import app.binding.FragmentDialogOnboardingBinding
import com.example.savefromNew.files.onboarding.OnboardingPresenter
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class OnboardingDialogFragment : MvpAppCompatDialogFragment(), OnboardingView {

    /**
     * The binding attaches to the view inflated in onCreateView, so it is only usable from
     * onViewCreated onward.
     */
    private val binding by viewBinding(FragmentDialogOnboardingBinding::bind)

    // The presenter comes from Koin, with parameters built from this fragment
    val presenter: OnboardingPresenter by moxyPresenter {
        get { wrapArguments(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment adds the returned view to its window
        // itself.
        return inflater.inflate(R.layout.fragment_dialog_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // No button changes the views directly. Each one asks the presenter for the next step, and
        // the presenter answers through the show methods below.
        binding.btnOnboardingLogoNext.setOnClickListener { presenter.onNextBoardingLogoClick() }
        binding.btnLinkTips.setOnClickListener { presenter.onNextLinkTipsClick() }
        binding.btnFilesNavigationTips.setOnClickListener { presenter.onNextFilesNavigationTipsClick() }
        binding.btnDownloadTips.setOnClickListener { presenter.onNextDownloadTipsClick() }
        binding.btnFilesMenuTips.setOnClickListener { presenter.onNextFilesMenuTipsClick() }
        binding.ivOnboardingPlayerTouch.setOnClickListener { presenter.onPlayerOkClick() }
    }

    /**
     * With true, the bar is shown with the files tab selected and the files navigation tips
     * replace the URL and link tips. False swaps them back and hides the bar.
     */
    override fun showFilesNavigationTips(isLinkMode: Boolean) {
        binding.bottomNavigationBar.isVisible = isLinkMode
        binding.bottomNavigationBar.selectedItemId = R.id.navigation_files
        for (item in binding.bottomNavigationBar.menu) {
            // Every menu item is disabled, so the bar can only be looked at and never used to
            // navigate.
            item.isEnabled = false
        }
        binding.tvUrl.isVisible = !isLinkMode
        binding.clLinkTips.isVisible = !isLinkMode
        binding.clFilesNavigationTips.isVisible = isLinkMode
    }

    override fun showLinkTips(isLinkMode: Boolean) {
        // True swaps the logo for the tips background with the URL and link tips and hides the
        // files navigation tips. False reverses all five.
        binding.clOnboardingLogo.isVisible = !isLinkMode
        binding.clOnboardingTips.isVisible = isLinkMode
        binding.tvUrl.isVisible = isLinkMode
        binding.clLinkTips.isVisible = isLinkMode
        binding.clFilesNavigationTips.isVisible = !isLinkMode
    }

    override fun showOnboardingBackground(isFilesNavigationMode: Boolean) {
        // Only the shared background container is toggled here. Its child groups keep whatever
        // visibility they already had.
        binding.clOnboardingTips.isVisible = isFilesNavigationMode
    }

    override fun showPlayerTips(isPlayerMode: Boolean) {
        binding.tvOnboardingPlayer.isVisible = isPlayerMode
        binding.ivOnboardingPlayerTouch.isVisible = isPlayerMode
        // The root listener is set whatever isPlayerMode is, so after any call a tap anywhere
        // reports onPlayerNavigationMode.
        binding.root.setOnClickListener { presenter.onPlayerNavigationMode() }
    }

    override fun showLogo(isLogoMode: Boolean) {
        binding.clOnboardingLogo.isVisible = isLogoMode
    }

    override fun showDownloadTips(isDownloadTipsMode: Boolean) {
        // clOnboardingTips is shared with the link and files menu tips, so passing false here also
        // hides whichever of them is inside it.
        binding.clOnboardingTips.isVisible = isDownloadTipsMode
        binding.clDownloadTips.isVisible = isDownloadTipsMode
    }

    override fun showFilesMenuTips(isMenuTipsMode: Boolean) {
        binding.clOnboardingTips.isVisible = isMenuTipsMode
        binding.clFilesMenuTips.isVisible = isMenuTipsMode
    }

    override fun exit() {
        // Closes the dialog and ends the onboarding overlay.
        dismiss()
    }

    override fun getTheme(): Int {
        // Applies the dedicated onboarding dialog style instead of the default dialog theme.
        return R.style.OnboardingFragmentDialog
    }

    companion object {

        fun newInstance(screenId: Int): OnboardingDialogFragment {
            return OnboardingDialogFragment().apply {
                // The screen id is stored under "argument_screen_id" in the arguments, which are
                // kept when the fragment is recreated.
                arguments = bundleOf("argument_screen_id" to screenId)
            }
        }
    }
}
