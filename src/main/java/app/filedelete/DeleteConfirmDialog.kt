package app.filedelete

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.binding.DeletingProgressBinding
import app.home.ClipboardCancelListener
import com.example.savefromNew.R
import com.example.savefromNew.files.delete.DeleteFilePresenter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * Asks to delete the given paths. OK starts the deletion and keeps the dialog open with a
 * progress bar until the presenter closes it; the deleted paths go back under the request key as
 * "result_key_delete".
 */
class DeleteConfirmDialog : MvpAppCompatDialogFragment(), DeleteFileView {

    /**
     * The presenter receives this dialog through DeleteFileLambda; moxy keeps the presenter when
     * the dialog is recreated.
     */
    val presenter by moxyPresenter { get<DeleteFilePresenter>(parameters = DeleteFileLambda(this)) }

    private var binding: DeletingProgressBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent is null because the dialog's view has no container yet.
        val view = layoutInflater.inflate(R.layout.fragment_dialog_delete, null)
        binding = DeletingProgressBinding.bind(view)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.files_delete_title)
            .setView(view)
            .setPositiveButton(R.string.app_ok, null)
            .setNegativeButton(R.string.app_cancel, null)
            .create()
        // Set once shown: getButton returns null before that. OK does not dismiss by itself.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ClipboardCancelListener(this))
        }
        return dialog
    }

    override fun onDestroyView() {
        // Cleared so the gone view is not held; every setter below tolerates a null binding.
        binding = null
        super.onDestroyView()
    }

    override fun setName(name: String) {
        binding?.tvName?.text = name
    }

    override fun setLoading(runnable: Boolean) {
        binding?.piDeleting?.isVisible = runnable
        (dialog as? AlertDialog)?.let {
            // Both buttons are disabled while loading, so neither cancel nor a second OK can run
            // during the deletion.
            it.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = !runnable
            it.getButton(AlertDialog.BUTTON_NEGATIVE)?.isEnabled = !runnable
        }
    }

    override fun close() {
        dismiss()
    }

    override fun sendResult(fileList: List<String>, deleteFileRequestKey: String) {
        // The paths are copied into an ArrayList, a list type a Bundle can hold.
        setFragmentResult(deleteFileRequestKey, bundleOf("result_key_delete" to ArrayList(fileList)))
    }

    override fun showError() {
        Toast.makeText(requireContext(), R.string.files_delete_error, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * fileName is the text shown in the dialog (for example "3 files"); requestKey is the key
         * the caller listens on.
         */
        fun newInstance(
            fileName: String,
            filePaths: List<String>,
            requestKey: String = "request_key_delete",
        ) = DeleteConfirmDialog().apply {
            // ArrayList(filePaths) copies the paths, so later changes to the caller's list do not
            // reach the arguments.
            arguments = bundleOf(
                "argument_file_name" to fileName,
                "argument_file_path" to ArrayList(filePaths),
                "argument_request_key" to requestKey,
            )
        }
    }
}
