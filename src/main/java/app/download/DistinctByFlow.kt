package app.download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suppresses an element the predicate matches against the previous one, like
 * distinctUntilChanged.
 */
class DistinctByFlow<T>(
    private val source: Flow<T>,
    private val predicate: (T, T) -> Boolean
) {
    /**
     * A fresh seen list per collection keeps separate collectors independent.
     */
    suspend operator fun invoke(collectorInput: FlowCollector<T>) {
        DistinctByCollector(
            seen = mutableListOf(),
            downstream = collectorInput,
            predicate = predicate
        ).let { source.collect(it) }
    }
}
