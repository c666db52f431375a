package com.example.savefromNew.files.allfiles.createfolder

import app.analytics.AnalyticsManager
import android.os.Bundle
import com.example.savefromNew.R
import java.io.File
import java.util.regex.Matcher
import moxy.MvpPresenter
import app.files.createfolder.CreateNewFolderView

class CreateNewFolderPresenter(
   bundle: Bundle,
   val analyticsManager: AnalyticsManager
) : MvpPresenter<CreateNewFolderView>() {

   val filePath: String = bundle.getString("argument_file_path", "")
   val requestKey: String = bundle.getString("argument_request_key", "")

   /**
    * Returns true on the first pattern that matches anywhere in the input. With the single
    * pattern, any non-letter, non-digit character, including underscore or space, counts, so
    * "my_dir" and "a b" are rejected while "Photos2" passes.
    */
   fun containsForbiddenChars(inputString: String): Boolean {
      for (forbiddenChar in INVALID_NAME_PATTERNS) {
         val m: Matcher = forbiddenChar.toPattern().matcher(inputString)
         if (m.find()) {
            return true
         }
      }
      return false
   }

   /**
    * OK: a name with forbidden characters (or none) shows the error and keeps the dialog open;
    * otherwise the folder is made in filePath and its path goes back under requestKey.
    */
   fun onOkClick(name: String) {
      if (name.isEmpty() || containsForbiddenChars(name)) {
         viewState.showNameError(R.string.files_folder_name_incorrect)
         return
      }
      val folder = File(filePath, name)
      folder.mkdirs()
      viewState.sendResult(folder.path, requestKey)
      viewState.dismissWithKeyboardHidden()
   }

   companion object {
      val INVALID_NAME_PATTERNS: List<Regex> = listOf(
         Regex("[\\W_]+")
      )
   }
}
