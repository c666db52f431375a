package app.download

import kotlinx.coroutines.flow.FlowCollector

internal class DistinctByCollector<T>(
    private val seen: MutableList<T>,
    private val downstream: FlowCollector<T>,
    private val predicate: (T, T) -> Boolean
) : FlowCollector<T> {
    /**
     * Each emit scans every kept value, so cost grows linearly with distinct elements seen.
     */
    override suspend fun emit(value: T) {
        if (!seen.any { predicate(value, it) }) {
            seen.add(value)
            downstream.emit(value)
        }
    }
}
