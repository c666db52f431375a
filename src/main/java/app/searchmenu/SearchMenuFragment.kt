/*
 * Shows a bottom-sheet menu with delete, share and show-in-files actions for a search result.
 * Clicks go to a Koin-provided Moxy presenter, which calls back through the view interface. The
 * fragment then opens a delete-confirm or share dialog on the parent fragment manager, posts the
 * chosen path as a fragment result, or dismisses itself.
 */
package app.searchmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.filedelete.DeleteConfirmDialog
import app.share.ShareDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentDialogBottomSearchBinding
import com.example.savefromNew.files.search.menu.SearchMenuPresenter
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class SearchMenuFragment : MvpBottomSheetDialogFragment(), SearchMenuView {
    /**
     * Bound lazily from the root view, so it is usable only after onCreateView has returned a
     * view, as in onViewCreated.
     */
    private val binding by viewBinding(SearchMenuBinder())
    /**
     * Moxy keeps this presenter across configuration changes; PresenterProvider passes the
     * fragment to Koin.
     */
    private val presenter by moxyPresenter {
        get<SearchMenuPresenter>(parameters = PresenterProvider(this))
    }

    override fun showPathsDialog(name: String, paths: List<String>) {
        DeleteConfirmDialog.create(name, paths).show(parentFragmentManager, null)
    }

    override fun showShareDialog(paths: List<String>) {
        val request = "request_key_share"
        return ShareDialog.newInstance(paths, request).show(parentFragmentManager, null)
    }

    /**
     * Returns the path through the parent manager's fragment results; the listener registered for
     * this request key reads it under result_key_show_file.
     */
    override fun showFile(path: String) {
        val request = "request_key_search_show_file"
        val result = Bundle(1)
        result.putString("result_key_show_file", path)
        parentFragmentManager.setFragmentResult(request, result)
    }

    override fun close() {
        return dismiss()
    }

    override fun getTheme() = R.style.AppBottomSheetTransparentDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_dialog_bottom_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.llDelete.setOnClickListener { presenter.delete() }
        binding.llShare.setOnClickListener { presenter.share() }
        binding.llShowInFiles.setOnClickListener { presenter.showInFiles() }
    }

    private class SearchMenuBinder : (Fragment) -> FragmentDialogBottomSearchBinding {
        override fun invoke(fragment: Fragment): FragmentDialogBottomSearchBinding {
            val view = fragment.requireView()
            return FragmentDialogBottomSearchBinding.bind(view)
        }
    }

    companion object
}
