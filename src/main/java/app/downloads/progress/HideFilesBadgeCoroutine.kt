/*
 * Writes false to the files-badge key in the DataStore taken from Koin, then emits one Unit once
 * the edit has completed.
 */
package app.downloads.progress

import android.content.ComponentCallbacks
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.example.savefromNew.main.MainActivity.Companion.filesBadgeVisibleKey
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.get

/**
 * The cast lets Koin's Android get extension run on a Context; a context that isn't
 * ComponentCallbacks throws here.
 */
suspend fun Context.hideFilesBadgeCoroutine(collector: FlowCollector<Unit>) {
    (this as ComponentCallbacks).get<DataStore<Preferences>>().edit {
        it[filesBadgeVisibleKey] = false
    }
    collector.emit(Unit)
}
