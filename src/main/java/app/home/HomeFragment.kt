/*
 * Home screen view driven by a Moxy presenter: input from the URL field, toolbar, icons and
 * tutorial label goes to listeners or the presenter, which calls back through the HomeView methods
 * here. Browser and tutorial screens replace each other in the child container on this fragment's
 * own back stack, and interceptBackPress unwinds that stack before the press goes elsewhere. A
 * banner ad is built and loaded on each view creation.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.browser.BrowserFragment
import app.browser.UrlEditorActionListener
import app.db.FragmentObserver
import app.settings.SettingsDialogFragment
import app.tutorial.TutorialFragment
import app.ui.base.BackPressFragment
import app.util.OvalOutlineProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.browser.home.HomePresenter
import com.example.savefromNew.databinding.FragmentHomeBinding
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class HomeFragment : BackPressFragment(R.layout.fragment_home), HomeView {

    /**
     * Moxy keeps the presenter across configuration changes; Koin builds it with parameters from
     * HomePresenterFactory wrapping this fragment.
     */
    val presenter by moxyPresenter {
        get<HomePresenter>(parameters = HomePresenterFactory(this))
    }

    private val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)

    /**
     * Crops the icon to an oval outline and gives it a HomeClickListener with the same argument,
     * 1, used for all five icons.
     */
    private fun setupSocialIcon(imageView: ImageView, fragment: HomeFragment) {
        imageView.apply {
            clipToOutline = true
            outlineProvider = OvalOutlineProvider()
            setOnClickListener(HomeClickListener(fragment, 1))
        }
    }

    override fun showClipboardDialog(url: String) {
        ClipboardDialogFragment.newInstance(url)
            .show(childFragmentManager, null)
    }

    /**
     * Shown on the parent's manager, unlike the clipboard dialog, so it stays outside this
     * fragment's child manager.
     */
    override fun showSettingsDialog() {
        SettingsDialogFragment()
            .show(parentFragmentManager, null)
    }

    override fun showTutorial() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
        // Replace drops whatever child was shown; the back stack entry restores it on pop, and the
        // tag lets the tutorial be looked up later.
        transaction.replace(R.id.child_fragment_container, TutorialFragment(), "TUTORIAL_TAG")
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun setVisibleTutorialButton(isVisible: Boolean) {
        binding.tvTutorial.isVisible = isVisible
    }

    override fun openBrowser(url: String) {
        val fragment = BrowserFragment().apply {
            // Same key string that ClipboardDialogFragment uses for its URL argument.
            arguments = bundleOf("argument_url" to url)
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
        transaction.replace(R.id.child_fragment_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.toolbar.apply {
            navigationIcon = null
            inflateMenu(R.menu.menu_home)
            setOnMenuItemClickListener(FragmentObserver(this@HomeFragment))
        }

            binding.etUrl.apply {
                // Pasted text is handed straight to the presenter to open.
                setPasteListener {
                    presenter.openUrl(it)
                }
                setOnEditorActionListener(UrlEditorActionListener(this@HomeFragment))
            }

        binding.apply {
            setupSocialIcon(llYoutube, this@HomeFragment)
            setupSocialIcon(llFacebook, this@HomeFragment)
            setupSocialIcon(llInstagram, this@HomeFragment)
            setupSocialIcon(llVimeo, this@HomeFragment)
            setupSocialIcon(llTwitter, this@HomeFragment)
        }

        binding.tvTutorial.setOnClickListener(HomeClickListener(this, 0))

        //Set up IronSource Banner Ad
        val banner: IronSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Full width, height from the banner; a new banner is created each time the view is
        // created.
        binding.flBannerContainer.addView(banner, layoutParams)
        IronSource.loadBanner(banner)

    }

    override fun clearEditText() {
        binding.etUrl.setText("")
    }

    override fun interceptBackPress(): Boolean {
        // Count is read before popping so the result says whether a child was shown: with one
        // tutorial entry it pops and returns true, with zero it returns false and the press goes
        // on. A hidden fragment never consumes it.
        if (isHidden) return false
        val count = childFragmentManager.backStackEntryCount
        if (count > 0) {
            childFragmentManager.popBackStackImmediate()
        }
        return count > 0
    }

    override fun hideKeyboard() {
        // Does nothing when detached or when no view holds focus, since the keyboard is closed
        // through the focused view's window token.
        val activity = activity ?: return
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
