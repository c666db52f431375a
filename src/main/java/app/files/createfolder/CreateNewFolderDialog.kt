/*
 * Shows a dialog where the user types a new folder name, checks the name on every edit and hands
 * the chosen path back to the caller as a fragment result. Koin builds the Moxy presenter from
 * this fragment's arguments. The text watcher and the button listeners are each given this dialog.
 * The view commands below are how errors, the result and the dismissal reach the screen. The
 * binding lives from dialog creation until the fragment is destroyed, so calls outside that span
 * do nothing.
 */
package app.files.createfolder

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.example.savefromNew.R
import com.example.savefromNew.files.allfiles.createfolder.CreateNewFolderPresenter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding.InputFieldBinding
import app.util.hideKeyboard
import app.util.wrapArguments
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin

class CreateNewFolderDialog : MvpAppCompatDialogFragment(), CreateNewFolderView {

	companion object Factory {
		/**
		 * The caller's request key travels in the arguments, so the caller chooses the key its
		 * result comes back under.
		 */
		fun newInstance(filePath: String, requestKey: String): CreateNewFolderDialog = CreateNewFolderDialog().apply {
			arguments = bundleOf(
					"argument_file_path" to filePath,
					"argument_request_key" to requestKey
			)
		}
	}

	/**
	 * Moxy keeps the presenter across recreation; Koin's parameters come from wrapArguments
	 * applied to this fragment.
	 */
	val presenter: CreateNewFolderPresenter by moxyPresenter {
		getKoin().get<CreateNewFolderPresenter> { wrapArguments(this) }
	}

	private var binding: InputFieldBinding? = null

	override fun showNameError(errorRes: Int?) {
		// A null resource clears the field's error; a non-null one is first resolved to its
		// string.
		binding?.inputLayout?.error = errorRes?.let(::getString)
	}

	override fun sendResult(newPath: String, requestKey: String) {
		// The path goes under "result_key_path" in a bundle sent with the caller's request key.
		setFragmentResult(requestKey, bundleOf("result_key_path" to newPath))
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val view = LayoutInflater.from(context)
				.inflate(R.layout.fragment_dialog_create_new_folder, null, false)
		binding = InputFieldBinding.bind(view)
		// The watcher reaches the presenter through this dialog.
		binding?.inputLayout?.editText?.addTextChangedListener(FolderNameWatcher(this))

		val dialog =
				MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
						.setTitle(R.string.files_create_new_folder)
						.setView(binding?.root)
						.setPositiveButton(R.string.app_ok, null)
						.setNegativeButton(R.string.app_cancel, null)
						.create()
		// The buttons exist only once the dialog shows, so the listeners are set then. Index 0
		// marks positive and 1 marks negative.
		dialog.setOnShowListener {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(DialogButtonListener(this, 0))
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener(DialogButtonListener(this, 1))
		}
		return dialog
	}

	override fun onDestroy() {
		super.onDestroy()
		// Dropped so the binding does not outlive the fragment; later calls through it then do
		// nothing.
		binding = null
	}

	override fun dismissWithKeyboardHidden() {
		// The keyboard is hidden from the edit field before dismissing, while that view is still
		// attached.
		binding
				?.inputLayout
				?.editText
				?.hideKeyboard()
		dismiss()
	}

}
