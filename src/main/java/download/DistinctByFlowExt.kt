package download

import app.download.DistinctByFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** This flow without the values the predicate finds equal to the one before (see DistinctByFlow). */
fun <T> Flow<T>.distinctByFlow(predicate: (T, T) -> Boolean): Flow<T> =
    flow { DistinctByFlow(this@distinctByFlow, predicate)(this) }
