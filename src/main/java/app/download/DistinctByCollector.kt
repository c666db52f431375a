package app.download

import kotlinx.coroutines.flow.FlowCollector

internal class DistinctByCollector<T>(
    private val seen: MutableList<T>,
    private val downstream: FlowCollector<T>,
    private val predicate: (T, T) -> Boolean
) : FlowCollector<T> {
    /**
     * Only the last passed value is kept, so a value is dropped when it matches the one before it.
     */
    override suspend fun emit(value: T) {
        if (seen.isEmpty() || !predicate(value, seen.last())) {
            seen.clear()
            seen.add(value)
            downstream.emit(value)
        }
    }
}
