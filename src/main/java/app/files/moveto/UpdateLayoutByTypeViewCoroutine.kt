/*
 * Hands the emitted rows, the display type and the flag to the view's updateLayout.
 */
package app.files.moveto

import com.example.savefromNew.files.allfiles.moveto.FileMoveToPresenter

fun UpdateLayoutByTypeViewCoroutine(
    presenter: FileMoveToPresenter,
    displayType: Int,
    pair: Pair<List<Any>, Boolean>
) {
        presenter.viewState.updateLayout(pair.first, displayType, pair.second)
    }
