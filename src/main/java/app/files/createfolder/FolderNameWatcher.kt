/*
 * Rechecks the folder name after every edit and shows or clears the dialog's error.
 */
package app.files.createfolder

import android.text.Editable
import android.text.TextWatcher
import com.example.savefromNew.R

class FolderNameWatcher(private val dialog: CreateNewFolderDialog) : TextWatcher {

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

	override fun afterTextChanged(s: Editable?) {
		// Null text counts as empty, so the check always gets a string.
		val name = s?.toString()
				.orEmpty()
		val errorStringRes =
				if (dialog.presenter.containsForbiddenChars(name)) R.string.files_folder_name_incorrect else null
		// Going through viewState lets Moxy keep the error and show it again after recreation.
		dialog.presenter.viewState.showNameError(errorStringRes)
	}
}
