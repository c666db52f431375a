/*
 * Maps each fragment result key to calls on the images presenter: reload after a tab change or
 * sort, clear selection before a search, start selection at a passed position, or reset selection
 * after sharing; other keys are ignored.
 */
package gallery

import android.os.Bundle
import com.example.savefromNew.files.images.ImagesPresenter

internal class FragmentResultHandler constructor(private val presenter: ImagesPresenter) :
    Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        when (key) {
            "request_key_images_tab_changed" -> {
                presenter.clearSelection()
                presenter.loadImages()
            }
            "request_key_images_sort" -> presenter.loadImages()
            "request_key_images_start_search" -> presenter.clearSelection()
            "request_key_images_select_file" -> {
                val position = bundle.getInt("result_key_file_position")
                presenter.startSelection(position)
            }
            "request_key_images_file_shared" -> {
                // Resets selection state and rerenders even when selection was already off, so the
                // list and title never keep stale checks.
                if (presenter.selectionMode) {
                    presenter.clearSelection()
                }
                presenter.selectionMode = false
                presenter.selectedPositions.clear()
                presenter.renderItems()
                presenter.updateTitle(false)
            }
        }
    }

}
