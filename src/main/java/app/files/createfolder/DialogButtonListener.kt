package app.files.createfolder

import android.view.View
import app.util.getTextOrEmpty
import com.example.savefromNew.R
import com.google.android.material.textfield.TextInputLayout

/**
 * The new-folder dialog's buttons: 0 is OK (checks the name and makes the folder), any other
 * value is Cancel.
 */
class DialogButtonListener(
    private val dialog: CreateNewFolderDialog,
    private val button: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (button == 0) {
            val input = dialog.dialog?.findViewById<TextInputLayout>(R.id.input_layout)
            // A missing dialog or input layout submits an empty name for the presenter to check.
            dialog.presenter.onOkClick(input?.getTextOrEmpty().orEmpty())
        } else {
            // Cancel skips the presenter and goes straight to its view state.
            dialog.presenter.viewState.dismissWithKeyboardHidden()
        }
    }
}
