/*
 * Checks the rename field after every edit and shows or clears an error through the presenter's
 * view state.
 */
package rename

import android.text.Editable
import android.text.TextWatcher
import com.example.savefromNew.R
import com.example.savefromNew.files.rename.RenameFilePresenter

class RenameTextWatcher(private val fragment: RenameFileDialogFragment) : TextWatcher {
    override fun beforeTextChanged(
        sequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString() ?: ""
        // A single invalid character anywhere marks the name as wrong. A null editable counts as
        // empty and passes. Going through viewState lets Moxy keep the error.
        if (RenameFilePresenter.INVALID_CHARS_PATTERN.containsMatchIn(text))
            fragment.presenter.viewState.showNameError(R.string.files_folder_name_incorrect)
        else fragment.presenter.viewState.showNameError(null)
    }
}
