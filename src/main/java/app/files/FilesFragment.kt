/*
 * Runs the files screen: a six-tab pager, a toolbar whose menu clicks go to the Moxy presenter, a
 * search box and a banner ad. The presenter drives the screen through FilesView commands. Results
 * sent by child fragments for sort, open-all-files and banner visibility go through
 * FilesResultListener back to the presenter. Search opens as a child fragment on the back stack,
 * so showFile can post the chosen path and then pop it.
 */
package app.files

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.binding.FragmentFilesBinding
import app.files.sort.SortBottomSheet
import app.home.ClipboardCancelListener
import app.search.SearchFragment
import app.ui.base.BackPressFragment
import app.util.addBannerAd
import app.util.sendResult
import app.util.setFragmentListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.files.FilesPresenter
import com.google.android.material.tabs.TabLayoutMediator
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class FilesFragment : BackPressFragment(R.layout.fragment_files), FilesView {

    /**
     * Bound by BindingInflater from the view that already exists, so it can only be used from
     * onViewCreated until the view is destroyed.
     */
    private val binding by viewBinding(BindingInflater())

    val presenter by moxyPresenter {
        // Koin builds the presenter with parameters from FragmentOwnerProvider, which wraps this
        // fragment's arguments.
        get<FilesPresenter>(parameters = FragmentOwnerProvider(this))
    }

    /**
     * Set again on each onViewCreated, because the adapter is tied to this fragment's child
     * fragment manager.
     */
    private lateinit var pagerAdapter: FilesPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pagerAdapter = FilesPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        binding.tabLayout.addOnTabSelectedListener(LayoutTabSelectedListener(this))
        // The labels must follow the same position order as FilesPagerAdapter.createFragment, with
        // six pages; a position above 5 throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.navigation_files)
                1 -> getString(R.string.text_tab_video)
                2 -> getString(R.string.navigation_audio)
                3 -> getString(R.string.navigation_images)
                4 -> getString(R.string.navigation_doc)
                5 -> getString(R.string.navigation_downloads)
                else -> throw IllegalStateException("Wrong position")
            }
        }.attach()

        // These three keys are the ones FilesResultListener handles; any other key falls through
        // its when and does nothing.
        setFragmentListener {
            markChecked("request_key_files_sort")
            markChecked("request_key_files_open_all_files")
            markChecked("request_key_files_banner_visibility")
            setCallback(FilesResultListener(presenter))
        }

        binding.clSearch.setOnClickListener(ClipboardCancelListener(this))

        // Returning true marks every menu click as handled, even ids this when does not match.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_sort -> presenter.onSortClicked()
                R.id.action_new_folder -> presenter.onAddNewFolderClicked()
                R.id.action_display_type -> presenter.onDisplayTypeClicked()
            }
            true
        }

        val adView = binding.flBannerContainer
        adView.addBannerAd(getString(R.string.admob_banner))
    }

    /**
     * Tab 0 is the all-files tab. Only on other tabs are the title reset and the navigation icon
     * removed, and only tab 0 shows "new folder". Selection actions (move, share, delete, select
     * or unselect all) are always hidden here.
     */
    override fun updateToolbar(position: Int) {
        binding.toolbar.apply {
            if (position != 0) {
                setTitle(R.string.navigation_files)
                navigationIcon = null
            }
            menu.findItem(R.id.action_new_folder).isVisible = position == 0

            menu.findItem(R.id.action_move_to).isVisible = false
            menu.findItem(R.id.action_sort).isVisible = true
            menu.findItem(R.id.action_display_type).isVisible = true
            menu.findItem(R.id.action_share).isVisible = false
            menu.findItem(R.id.action_delete).isVisible = false
            menu.findItem(R.id.action_select_all).isVisible = false
            menu.findItem(R.id.action_unselect_all).isVisible = false
        }
    }

    override fun selectTab(position: Int) {
        val tab = binding.tabLayout.getTabAt(position)
        binding.tabLayout.selectTab(tab, true)
        // Passing false jumps to the page without a smooth scroll, to match the tab selected just
        // above.
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun open(requestKey: String) {
        val fragment = SearchFragment().apply {
            arguments = bundleOf("argument_request_key" to requestKey)
        }
        // The search fragment replaces the container and goes on the back stack under SEARCH_TAG,
        // so Back or showFile's popBackStack removes it again.
        childFragmentManager.commit {
            replace(R.id.fragment_container, fragment, SEARCH_TAG)
            setReorderingAllowed(true)
            addToBackStack(SEARCH_TAG)
        }
    }

    override fun sendRequestKey(requestKey: String) = open(requestKey)

    override fun showDialog() {
        SortBottomSheet().show(childFragmentManager, null)
    }

    override fun clearResult(requestKey: String) {
        sendResult(requestKey)
    }

    override fun setSortIcon(drawable: Drawable) {
        binding.toolbar.menu.findItem(R.id.action_sort).icon = drawable
    }

    override fun setBannerVisible(isVisible: Boolean) {
        binding.flBannerContainer.isVisible = isVisible
    }

    override fun showCreateFolderRequest() {
        sendResult("request_key_all_files_create_folder")
    }

    override fun showFile(filePath: String) {
        // The result is posted on the child manager before the pop, so the all-files page gets the
        // path and the search fragment opened by open is then closed.
        childFragmentManager.setFragmentResult(
            "request_key_all_files_show_file", bundleOf(
                "result_key_search_show_file" to filePath
            )
        )
        childFragmentManager.popBackStack()
    }

    override fun setDisplayTypeIcon(drawable: Drawable) {
        binding.toolbar.menu.findItem(R.id.action_display_type).icon = drawable
    }

    /**
     * requireView throws if the binding is read before the view is created or after it is
     * destroyed.
     */
    private class BindingInflater : (Fragment) -> FragmentFilesBinding {
        override fun invoke(fragment: Fragment): FragmentFilesBinding {
            val view = fragment.requireView()
            return FragmentFilesBinding.bind(view)
        }
    }

    companion object {
        private const val SEARCH_TAG = "search_tag"
    }

}
