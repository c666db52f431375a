/*
 * Sends prepared adapter items to the presenter's view and then refreshes the toolbar for the
 * selection state; a null list changes nothing at all.
 */
package allfiles.ui

import com.example.savefromNew.files.allfiles.AllFilesPresenter

suspend fun applySelectedLayout(
    items: List<Any>?,
    select: Boolean,
    layout: Boolean,
    presenter: AllFilesPresenter,
    pos: Int
) {
    if (items != null) {
        when {
            // With neither flag set, only the first item is sent as a single update at pos. An
            // empty list skips that update but still refreshes the toolbar.
            !select && !layout -> {
                items.firstOrNull()
                    ?.let {
                        presenter.viewState.updateAdapterItem(it, pos, presenter.selectionMode)
                    }

            }
            else -> presenter.viewState.updateAdapterItems(
                items, pos, presenter.selectionMode
            )
        }
        presenter.updateToolbar(
            select
        )
    }
}
