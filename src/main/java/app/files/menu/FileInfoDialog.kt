/*
 * A bottom-sheet menu for one file. Each of its five rows gets a FilesMenuClickListener with its
 * own index. A FilesMenuPresenter from Koin answers through the FilesMenuView methods below. Those
 * methods either open a follow-up dialog on the parent fragment manager or post a fragment result
 * under the caller's request key. newInstance puts the file's details into the arguments bundle
 * before the dialog is shown.
 */
package app.files.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.filedelete.DeleteConfirmDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentDialogBottomAllFilesBinding
import com.example.savefromNew.files.allfiles.menu.FilesMenuPresenter
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import rename.RenameFileDialogFragment
import sharedialog.ShareDialog

class FileInfoDialog :
    MvpBottomSheetDialogFragment(), FilesMenuView {
    /**
     * Binds to the view that onCreateView already inflated, so it can only be read from
     * onViewCreated onward; requireView throws before then.
     */
    val binding by viewBinding(FragmentBindingFactory())

    /**
     * moxy creates the presenter and keeps it across configuration changes. Koin resolves it with
     * the parameters that MenuPresenterProvider builds from this dialog.
     */
    val presenter by moxyPresenter {
        get<FilesMenuPresenter>(parameters = MenuPresenterProvider(this))
    }

    override fun getTheme(): Int = R.style.AppBottomSheetTransparentDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view to its container
        // itself.
        return layoutInflater.inflate(R.layout.fragment_dialog_bottom_all_files, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each row passes a fixed index to the listener: share 0, select 1, rename 2, delete 3,
        // convert 4.
        binding.llShare.setOnClickListener(FilesMenuClickListener(this, 0))
        binding.llSelect.setOnClickListener(FilesMenuClickListener(this, 1))
        binding.llRename.setOnClickListener(FilesMenuClickListener(this, 2))
        binding.llDelete.setOnClickListener(FilesMenuClickListener(this, 3))
        binding.llConvert.setOnClickListener(FilesMenuClickListener(this, 4))
    }

    override fun showRenameDialog(
        name: String,
        path: String,
        position: Int,
        requestKey: String
    ) {
      // Name, path, position and request key are passed to the rename dialog as string-keyed
      // arguments.
      val file = RenameFileDialogFragment().also {
        it.arguments = bundleOf(
            "argument_file_name" to name,
            "argument_file_path" to path,
            "argument_position" to position,
            "argument_request_key" to requestKey
        )
      }
        // It is shown on the parent fragment manager, not this dialog's child manager, so it is
        // not tied to this menu's lifetime.
        file.show(parentFragmentManager, null)
    }

    override fun showDeleteDialog(fileName: String, filePaths: List<String>, requestKey: String) {
        DeleteConfirmDialog.newInstance(fileName, filePaths, requestKey)
            .show(parentFragmentManager, null)
    }

    override fun showSharingDialog(filePaths: List<String>, requestKey: String) {
        ShareDialog.newInstance(filePaths, requestKey)
            .show(parentFragmentManager, null)
    }

    override fun sendResultSelect(position: Int, requestKey: String) {
        // Select posts the same position under both the file and the video position keys, so a
        // listener for either key receives it.
        setFragmentResult(
            requestKey,
            bundleOf(
                "result_key_file_position" to position,
                "result_key_video_file_position" to position
            )
        )
    }

    override fun convert(position: Int, requestKey: String) {
      // Unlike select, only the video position key is set here.
      setFragmentResult(
          requestKey,
          bundleOf(
              "result_key_video_file_position" to position
          )
      )
    }

    override fun hideDialog() {
        dismiss()
    }

    override fun displayConvertButton(isVisible: Boolean) {
        // Setting isVisible to false makes the row GONE, so it takes up no space.
        binding.llConvert.isVisible = isVisible
    }

    override fun hideSharing() {
        binding.llShare.visibility = View.GONE
    }

    companion object {

        /**
         * Null name, path or extension values are stored as null entries in the bundle.
         */
        fun newInstance(
            name: String?,
            path: String?,
            extension: String?,
            position: Int,
            tabIndex: Int
        ): FileInfoDialog =
            FileInfoDialog().apply {
                arguments = bundleOf(
                    "argument_name" to name,
                    "argument_path" to path,
                    "argument_extension" to extension,
                    "argument_position" to position,
                    "argument_tab_index" to tabIndex
                )
            }
    }

    class FragmentBindingFactory : (Fragment) -> FragmentDialogBottomAllFilesBinding {
        /**
         * bind only looks up views in the existing layout; it does not inflate anything.
         */
        override fun invoke(fragment: Fragment): FragmentDialogBottomAllFilesBinding =
            FragmentDialogBottomAllFilesBinding.bind(fragment.requireView())
    }
}
