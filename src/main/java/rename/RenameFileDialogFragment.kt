/*
 * Shows a rename dialog with one text field and OK and Cancel buttons, backed by a Moxy presenter.
 * Text typed into the field is checked by RenameTextWatcher, and button presses go to
 * RenameClickListener tagged 0 for OK and 1 for Cancel. The RenameView methods act on the shared
 * binding or post a fragment result. The binding exists only between onCreateDialog and onDestroy.
 */
package rename

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.InputFieldBinding
import app.util.hideKeyboard
import app.util.wrapArguments
import com.example.savefromNew.R
import com.example.savefromNew.files.rename.RenameFilePresenter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * A fragment that shows a rename dialog.
 */
class RenameFileDialogFragment : MvpAppCompatDialogFragment(), RenameView {

    /**
     * Moxy builds this lazily, resolving RenameFilePresenter from Koin with wrapArguments() as its
     * parameters.
     */
    val presenter by moxyPresenter { get<RenameFilePresenter> { wrapArguments() } }
    @JvmField var binding: InputFieldBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated without a parent because the dialog builder supplies the window.
        // It is kept in a field so the view methods can reach the input later.
        binding = InputFieldBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.fragment_dialog_rename, null, false)
        )
        binding?.inputLayout?.editText?.addTextChangedListener(RenameTextWatcher(this))

        return MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
            .setTitle(R.string.rename)
            .setView(binding?.frame)
            .setPositiveButton(R.string.app_ok, null)
            .setNegativeButton(R.string.app_cancel, null)
            .create()
            .apply {
                // getButton returns null until the dialog is shown, so these listeners are
                // attached once it shows.
                setOnShowListener {
                    // Setting the button's own click listener replaces the builder's handler, so a
                    // press no longer closes the dialog by itself and closing is left to
                    // dismissDialog.
                    getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(RenameClickListener(this@RenameFileDialogFragment, 0))
                    getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener(RenameClickListener(this@RenameFileDialogFragment, 1))
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every view method uses safe calls, so calls arriving after this do nothing.
        binding = null
    }

    override fun showNameError(messageRes: Int?) {
        // A null resource id clears the error shown under the field.
        binding?.inputLayout?.error = messageRes?.let { getString(it) }
    }

    /**
     * The requestKey comes from the caller, and the listener reads the new name and the list
     * position from these two bundle keys.
     */
    override fun sendResult(name: String, position: Int, requestKey: String) {
        setFragmentResult(
            requestKey,
            bundleOf("result_key_rename" to name, "argument_position" to position)
        )
    }

    override fun dismissDialog() {
        // The keyboard is hidden while the edit text is still attached, before the dialog goes
        // away.
        binding?.inputLayout?.editText?.hideKeyboard()
        dismiss()
    }

    override fun setName(name: String) {
        binding?.inputLayout?.editText?.setText(name)
    }

    companion object
}
