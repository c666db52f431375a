/*
 * Uses a (progress, total) pair to decide whether to set the files badge flag in preferences.
 */
package app.downloads.progress

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.example.savefromNew.main.MainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

class ProgressFlowLambda(private val stateStore: DataStore<Preferences>) {
    suspend operator fun invoke(input: Pair<Int, Int>): Flow<Unit> {
        val (progress, total) = input
        // A progress of -1 is excluded, so (-1, 3) and (3, 3) give an empty flow, while (2, 3)
        // gives a flow that sets the flag only when collected.
        return if (progress < total && progress != -1) {
            flow {
                stateStore.edit { it[MainActivity.filesBadgeVisibleKey] = true }
                emit(Unit)
            }
        } else emptyFlow()
    }
}
