/*
 * Shows the downloads list as a Moxy view whose DownloadsPresenter comes from Koin and drives the
 * screen through the DownloadsView callbacks. onViewCreated has to run first. It wires the toolbar
 * menu to FragmentObserver and hooks the download button to ClipboardCancelListener. It also
 * creates the adapter that updateDownloads later diffs against. Row taps go straight to the
 * presenter's onItemClick. The clear confirmation dialog hands its OK press to
 * DownloadsDialogClickListener.
 */
package app.downloads.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.db.FragmentObserver
import app.downloads.progress.NavigationHelper
import app.home.ClipboardCancelListener
import app.ui.base.BackPressFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentDownloadsBinding
import com.example.savefromNew.downloads.DownloadsPresenter
import com.example.savefromNew.main.MainActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import downloads.menu.ui.DownloadsMenuFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ui.menu.DownloadItem
import ui.menu.DownloadsAdapter
import ui.menu.DownloadsDiffCallback
import ui.menu.DownloadsListUpdateCallback

class DownloadsFragment : BackPressFragment(R.layout.fragment_downloads), DownloadsView {

    private val binding: FragmentDownloadsBinding by viewBinding(FragmentDownloadsBinding::bind)
    val presenter: DownloadsPresenter by moxyPresenter { get<DownloadsPresenter>() }

    /**
     * Stays null until onViewCreated builds it, and any list passed to updateDownloads before then
     * is dropped.
     */
    private var adapter: DownloadsAdapter? = null

    override fun showClearDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.downloads_remove_title)
            .setPositiveButton(R.string.app_ok, DownloadsDialogClickListener(this))
            .setNegativeButton(R.string.app_cancel, null)
            .show()
    }

    override fun updateDownloads(downloads: List<DownloadItem>) {
        val adapter = adapter ?: return
        // The diff needs the adapter's old items, so it is computed before setItems replaces them;
        // for example, old [a, b] and new [b] give one removal at position 0.
        val diffResult = DiffUtil.calculateDiff(
            DownloadsDiffCallback(adapter.items, downloads)
        )
        // New items go in before the updates are dispatched, so rebinding triggered by the
        // callback reads the new list.
        adapter.setItems(downloads)
        diffResult.dispatchUpdatesTo(DownloadsListUpdateCallback(adapter, binding.rvDownloads))
    }

    override fun setVisibleEmptyState(visible: Boolean) {
        binding.llEmptyState.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setVisibleClearButton(visible: Boolean) {
        binding.toolbar.menu.findItem(R.id.action_clear).isVisible = visible
    }

    override fun showBottomDialog(item: DownloadItem) {
        val dialog = DownloadsMenuFragment().apply {
            // The menu fragment gets the item through string keys, and status is stored as its
            // value field, not the status object.
            arguments = bundleOf(
                "argument_id" to item.id,
                "argument_path" to item.path,
                "argument_status" to item.status.value,
                "argument_extension" to item.extension,
            )
        }
        // Uses the child fragment manager with no tag, which ties the sheet to this fragment.
        dialog.show(childFragmentManager, null)
    }

    /**
     * Does nothing when the host activity is not a MainActivity.
     */
    override fun openBrowserTab() {
        (activity as? MainActivity)?.navigateToTab(R.id.navigation_browser)
    }

    override fun showError(@StringRes messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            navigationIcon = null
            inflateMenu(R.menu.menu_downloads)
            // Every toolbar menu click, the clear action included, goes to FragmentObserver built
            // on this fragment.
            setOnMenuItemClickListener(FragmentObserver(this@DownloadsFragment))
        }
        binding.rvDownloads.apply {
            // The new adapter is also kept in the field so that updateDownloads can reach it.
            adapter = DownloadsAdapter(presenter::onItemClick).also { this@DownloadsFragment.adapter = it }
            layoutManager = LinearLayoutManager(context)
            // With no item animator, dispatched diff updates show without change animations.
            itemAnimator = null
        }
        binding.btnDownload.setOnClickListener(ClipboardCancelListener(this))
    }

    override fun openPlayer(filePath: String) {
        NavigationHelper.playFile(this, filePath = filePath)
    }
}
