/*
 * Sends fragment results to the presenter by request key: sort updates the sort icon,
 * open-all-files selects tab 0, and banner visibility passes on a flag. Unknown keys are ignored.
 */
package app.files

import android.os.Bundle
import com.example.savefromNew.files.FilesPresenter

class FilesResultListener(
    private val presenter: FilesPresenter
) : (String, Bundle) -> Unit {
    override fun invoke(
        requestKey: String, bundle: Bundle
    ) {
        when (requestKey) {
            "request_key_files_sort" -> presenter.updateSortIcon()
            "request_key_files_open_all_files" -> presenter.viewState.selectTab(0)
            "request_key_files_banner_visibility" -> {
                // getBoolean gives false if the key is missing, which hides the banner.
                val isVisible = bundle.getBoolean("result_key_banner_is_visible")
                presenter.viewState.setBannerVisible(isVisible)
            }
        }
    }
}
