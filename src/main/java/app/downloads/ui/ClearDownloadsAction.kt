/*
 * Calls clearAll on the presenter database's downloads DAO, then emits a single Unit to the
 * collector once the clear finishes.
 */
package app.downloads.ui

import com.example.savefromNew.downloads.DownloadsPresenter
import kotlinx.coroutines.flow.FlowCollector

class ClearDownloadsAction(private val presenter: DownloadsPresenter) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val repository = presenter.database.downloadsDao()
        repository.clearAll()
        collector.emit(Unit)
    }
}
