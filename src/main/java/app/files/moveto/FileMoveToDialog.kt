package app.files.moveto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.files.adapter.FileItemDelegates
import app.files.createfolder.CreateNewFolderDialog
import app.util.fragmentListener
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.util.wrapArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentDialogFileMoveToBinding
import com.example.savefromNew.files.allfiles.moveto.FileMoveToPresenter
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * Dialog for picking the folder that the selected files are moved to.
 */
class FileMoveToDialog : MvpAppCompatDialogFragment(), FileMoveToView {

    private val binding: FragmentDialogFileMoveToBinding by viewBinding(
        FragmentDialogFileMoveToBinding::bind
    )

    /**
     * The presenter gets this dialog's arguments, which carry the paths being moved.
     */
    val presenter by moxyPresenter {
        get<FileMoveToPresenter> { wrapArguments(this@FileMoveToDialog) }
    }

    private var fileItemAdapter: FileItemDelegates? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the app theme without a title bar, so the toolbar provides the header.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_dialog_file_move_to, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is rebuilt with each view, and clicks go straight to the presenter.
        fileItemAdapter = FileItemDelegates(presenter::onItemClick)
        binding.rvMoveTo.apply {
            adapter = fileItemAdapter
            setHasFixedSize(true)
        }
        // Reload the current folder once the new-folder dialog reports a created folder.
        fragmentListener {
            // This key must match the one passed to CreateNewFolderDialog in showTitle, or the
            // result never arrives.
            markChecked("request_key_move_to_folder_created")
            setCallback(presenter::onFragmentResult)
        }
        binding.btnMoveHere.setOnClickListener { presenter.confirm() }
    }

    override fun updateToolbar(
        title: String,
        subtitle: String
    ) {
        val toolbar = binding.toolbar
        toolbar.title = title
        toolbar.subtitle = subtitle
        // Close dismisses the dialog; new folder opens folder creation in the current folder.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_close -> dismiss()
                R.id.action_root -> MoveToNavListener(this, 0).onClick(toolbar)
                else -> presenter.onCreateFolderClick()
            }
            true
        }
        toolbar.setNavigationOnClickListener(MoveToNavListener(this, 1))
    }

    override fun close() {
        this@FileMoveToDialog.dismiss()
    }

    /** Shows a short error toast when moving a file fails. */
    override fun showError() {
        Toast.makeText(context, R.string.files_move_error, Toast.LENGTH_SHORT).show()
    }

    /** Reports the finished move to the parent screen. */
    override fun sendResultFileMoved() {
        setFragmentResult("request_key_all_files_moved_to", bundleOf())
    }

    /** Opens the new-folder dialog for the given path. */
    override fun showCreateFolderDialog(path: String) {
        val message = CreateNewFolderDialog.newInstance(
            path,
            "request_key_move_to_folder_created"
        )
        // No tag is given, so nothing looks this dialog up by name later.
        message.show(childFragmentManager, null)
    }

    override fun updateLayout(
        items: List<*>,
        index: Int,
        layoutType: Boolean
    ) {
        // true gives a single-column list; false gives a two-column grid.
        binding.rvMoveTo.layoutManager = when (layoutType) {
            true -> LinearLayoutManager(context)
            else -> GridLayoutManager(context, 2)
        }
        fileItemAdapter.let { fileItemAdapter ->
            if (fileItemAdapter != null) {
                fileItemAdapter.setItems(items.filterNotNull())
                // A non-negative index refreshes only that row; otherwise the whole list is
                // redrawn.
                if (index >= 0) {
                    fileItemAdapter.notifyItemRangeChanged(index, 1, null)
                    // Scrolls to the row before the changed one, so index 5 goes to position 4.
                    // The first row has none before it and is the target itself.
                    binding.rvMoveTo.smoothScrollToPosition(maxOf(index - 1, 0))
                } else {
                    fileItemAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object
}
